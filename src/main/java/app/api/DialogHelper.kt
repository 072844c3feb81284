package app.api

import android.app.AlertDialog
import android.content.Context

/**
 * A message in a plain dialog with an OK button.
 */
object DialogHelper {
    @JvmStatic
    fun showMessage(message: String?, context: Context) {
        AlertDialog.Builder(context)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }

    /** The message for a server result code, as ToastUtils.showErrorCode words it. */
    @JvmStatic
    fun showApiError(code: Int, context: Context) {
        showMessage(ToastUtils.errorMessage(context, code), context)
    }
}
