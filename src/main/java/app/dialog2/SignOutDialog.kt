/*
 * Shows a centred, dimmed confirmation dialog with cancel and sign-out views, passing the sign-out
 * tap to a SignOutCallback. Cancel dismisses the dialog. Sign-out only calls the callback and
 * leaves the dialog open, so whoever receives the callback must close it. The callback is
 * lateinit, so setOnSignOutClickListener must run before sign-out can be tapped.
 */
package app.dialog2

import android.app.Dialog
import android.content.Context
import android.graphics.Point
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import app.ui.ext.setDialogView
import com.zalsaro.mobile.R

/**
 * A null context throws NullPointerException here at construction.
 */
class SignOutDialog(context: Context?) : Dialog(context!!) {

    init {
        /** 获取Window的LayoutParams */
        val windowManager =
            this.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        window?.let {
            val point = Point()
            windowManager.defaultDisplay.getSize(point)
            val layoutParams = it.attributes
            layoutParams.width = point.x
            layoutParams.height = point.y
            layoutParams.gravity = Gravity.CENTER
            layoutParams.dimAmount = 0.7f
            it.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
            it.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            it.setBackgroundDrawableResource(R.color.transparent)
            setCanceledOnTouchOutside(true)
        }


        val view = LayoutInflater.from(context).inflate(R.layout.new_person_center_dialog_sign_out, null)
            /** 获取布局文件中的确认取消按钮 */
        val cancel = view.findViewById<View>(R.id.cancel)
        val signOut = view.findViewById<View>(R.id.sign_out)
        /** 添加Button点击事件 */
        cancel.setOnClickListener(::dismissOnClick)
        signOut.setOnClickListener(::onSignOutClick)
        setDialogView(view, true)
    }

    private fun dismissOnClick(view: View) {
        dismiss()
    }

    /**
     * Must be assigned through setOnSignOutClickListener before onSignOutClick reads it, or the
     * access throws.
     */
    private lateinit var listener: SignOutCallback

    interface SignOutCallback{
        fun onSignOut()
    }

    private fun onSignOutClick(view: View) {
        // Does not dismiss; the dialog stays visible until the callback or the user closes it.
        listener.onSignOut()
    }

    fun setOnSignOutClickListener(signOutClick: SignOutCallback) {
        listener = signOutClick
    }
}
