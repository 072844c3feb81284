package app.vod.dialog

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.zalsaro.home.R

/**
 * A confirm dialog: a message, a positive button running the given action and a cancel button.
 * The title, the app's name, shows unless hideTitle is called.
 */
class ConfirmDialogBuilder(private val context: Context) {
    private var message: String = ""
    private var showTitle = true
    private var positiveText: String = context.getString(R.string.dialog_ok)
    private var onPositiveClick: (() -> Unit)? = null

    fun setMessage(message: String): ConfirmDialogBuilder {
        this.message = message
        return this
    }

    fun hideTitle(): ConfirmDialogBuilder {
        showTitle = false
        return this
    }

    fun setPositiveText(text: String): ConfirmDialogBuilder {
        positiveText = text
        return this
    }

    fun setOnPositiveClick(action: () -> Unit): ConfirmDialogBuilder {
        onPositiveClick = action
        return this
    }

    fun show(): AlertDialog {
        val builder = AlertDialog.Builder(context)
            .setMessage(message)
            .setPositiveButton(positiveText) { dialog, _ ->
                dialog.dismiss()
                onPositiveClick?.invoke()
            }
            .setNegativeButton(R.string.dialog_cancel) { dialog, _ -> dialog.dismiss() }
        if (showTitle) {
            builder.setTitle(R.string.app_name)
        }
        return builder.show()
    }
}
