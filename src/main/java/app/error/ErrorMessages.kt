package app.error

import android.content.Context
import com.zalsaro.mobile.R

/**
 * Messages for server result codes: the string service_error_code_<code> where the app has one,
 * else the general message.
 */
object ErrorMessages {
    @JvmStatic
    fun getDefaultMessage(context: Context): String = context.getString(R.string.error_default_message)

    @JvmStatic
    fun getMessage(context: Context, code: Int): String {
        val id = context.resources.getIdentifier("service_error_code_$code", "string", context.packageName)
        return if (id != 0) context.getString(id) else getDefaultMessage(context)
    }
}
