package app.countdown

import android.util.Patterns

/** Whether a text is an e-mail address. */
object EmailValidator {
    @JvmStatic
    fun isValid(email: String?): Boolean = !email.isNullOrEmpty() && Patterns.EMAIL_ADDRESS.matcher(email).matches()
}
