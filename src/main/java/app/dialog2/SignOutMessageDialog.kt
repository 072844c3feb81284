/*
 * Shows a centred, dimmed sign-out confirmation whose message and sign-out label can be changed
 * after construction, and routes the sign-out tap to a SignOutListener. The init block configures
 * the window and inflates the layout. It keeps the content view and both buttons in fields, so
 * setContentText and setSignOutText can update them before or after show. Cancel dismisses.
 * Sign-out only calls the listener, which is lateinit, must be set first with
 * setOnSignOutClickListener, and is left to close the dialog.
 */
package app.dialog2

import android.app.Dialog
import android.content.Context
import android.graphics.Point
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView
import app.ui.ext.setDialogView
import com.zalsaro.mobile.R

/**
 * 登出确认弹窗
 */
class SignOutMessageDialog(context: Context?) : Dialog(context!!) {
    interface SignOutListener {
        fun onSignOut()
    }

    private lateinit var signOutListener: SignOutListener
    /**
     * These views are assigned in init, so the text setters can be called right after
     * construction.
     */
    private lateinit var cancelButton:Button
    private lateinit var signOutButton:Button
    private lateinit var contentView:TextView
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

        /** 加载布局文件为View对象 */
        val view: View = LayoutInflater.from(context)
            .inflate(R.layout.person_center_dialog_sign_out_mgr, null)
        /** 获取布局文件中的确认取消按钮 */
        cancelButton = view.findViewById(R.id.cancel)
        signOutButton = view.findViewById(R.id.sign_out)
        contentView=view.findViewById(R.id.content)
        /** 添加Button点击事件 */
        cancelButton.setOnClickListener(::dismissOnClick)
        signOutButton.setOnClickListener(::onSignOutClick)

        /** 设置Dialog的布局文件 */
        setDialogView(view, true)
    }

    private fun dismissOnClick(view: View) {
        dismiss()
    }

    private fun onSignOutClick(view: View) {
        // Throws if setOnSignOutClickListener was never called; the dialog is not dismissed here.
        signOutListener.onSignOut()
    }

    /**
     * Replaces the message in place, so it takes effect even while the dialog is showing.
     */
    fun setContentText(content:String){
        contentView.text=content
    }
    fun setSignOutText(text:String){
        signOutButton.text=text
    }
    fun setOnSignOutClickListener(signOutClick: SignOutListener) {
        signOutListener = signOutClick
    }
}
