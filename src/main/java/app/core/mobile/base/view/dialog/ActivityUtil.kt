package app.core.mobile.base.view.dialog

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

object ActivityUtil {

    /** The activity a context stands for, looking through context wrappers (a dialog's themed context). */
    fun getActivity(context: Context): Activity {
        var current: Context? = context
        while (current is ContextWrapper) {
            if (current is Activity) return current
            current = current.baseContext
        }
        throw IllegalArgumentException("$context is not an activity's context")
    }
}
