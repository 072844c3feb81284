/*
 * Shows one message with an OK button in a centred, dimmed dialog. The constructor is private, so
 * instances come only from Builder.create. create inflates the given layout, fills the message
 * view and wires OK to run the optional listener and then dismiss. Any layout passed in must
 * contain views with the ids message and btn_ok.
 */
package app.login.parentlock

import android.app.Dialog
import android.content.Context
import android.graphics.Point
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.TextView
import com.zalsaro.tablet_login.R

class MessageDialog private constructor(context: Context) : Dialog(context, R.style.commonDialog) {

    class Builder(private val context: Context) {
        private var message: String = ""

        /**
         * When set, it runs before the dialog is dismissed; when null, OK only dismisses.
         */
        private var onOkListener: (()-> Unit)? = null

        fun setMessage(message: String): Builder {
            this.message = message
            return this
        }



        /**
         * The message is read at this point, so setMessage must be called before create to take
         * effect.
         */
        fun create(layoutId: Int): MessageDialog {
            val dialog = MessageDialog(context)
            val view = LayoutInflater.from(context).inflate(layoutId, null)
            val messageTxt = view.findViewById<TextView>(R.id.message)
            val okBtn = view.findViewById<TextView>(R.id.btn_ok)

            messageTxt.text = message
            okBtn.setOnClickListener {
                onOkListener?.invoke()
                dialog.dismiss()
            }
            dialog.setContentView(view)
            setAttr(dialog)
            return dialog
        }

        /**
         * Nothing is applied if the dialog has no window. Otherwise the window is centred and
         * dimmed with a transparent background, and touching outside cancels it.
         */
        private fun setAttr(dialog: Dialog) {
            val window = dialog.window
            window?.let {
                val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                val size = Point()
                windowManager.defaultDisplay.getSize(size)

                val lp = it.attributes
                lp.gravity = Gravity.CENTER
                lp.dimAmount = 0.7f // 遮罩层透明度
                // 窗口背景色
                it.setBackgroundDrawableResource(R.color.transparent)
                dialog.setCanceledOnTouchOutside(true)
            }
        }
    }
}
