package app.api

import android.content.Context
import android.widget.Toast
import androidx.annotation.StringRes
import com.zalsaro.common.R

/**
 * Short toasts: a text, a string resource, or the message for a server result code. Without a
 * context nothing is shown.
 */
object ToastUtils {
    @JvmStatic
    fun showToast(message: String?, context: Context?) {
        if (context == null || message.isNullOrEmpty()) return
        Toast.makeText(context.applicationContext, message, Toast.LENGTH_SHORT).show()
    }

    @JvmStatic
    fun showToast(@StringRes message: Int, context: Context?) {
        context ?: return
        showToast(context.getString(message), context)
    }

    /**
     * The message for a server result code: the string service_error_code_<code> where the app
     * has one, else a general message naming the code.
     */
    @JvmStatic
    fun showErrorCode(code: Int, context: Context?) {
        context ?: return
        showToast(errorMessage(context, code), context)
    }

    internal fun errorMessage(context: Context, code: Int): String {
        val id = context.resources.getIdentifier("service_error_code_$code", "string", context.packageName)
        return if (id != 0) context.getString(id) else context.getString(R.string.service_error_code_other, code)
    }
}
