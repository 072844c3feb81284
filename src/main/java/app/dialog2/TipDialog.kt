/*
 * Builds a centred, dimmed message dialog with ok and cancel buttons through Builder, because the
 * dialog's constructor is private. build inflates the layout, fills in the message and button
 * labels, and wires both buttons to the builder's handlers. In single-button mode it hides cancel
 * and rewires ok. The click lambdas call back into the builder, which reads its action fields at
 * click time, so setting an action after build changes what an already built dialog does.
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
import com.zalsaro.mobile.R

/**
 * 一个两个按钮的Dialog
 */
class TipDialog private constructor(context: Context) :
    Dialog(context, R.style.downloadDialog) {

    class Builder(private val context: Context) {
        private var message: String = ""
        /**
         * Default labels are read from string resources once, when the builder is created.
         */
        private var okText: String = context.getString(R.string.dialog_ok)
        private var cancelText: String = context.getString(R.string.dialog_cancel)
        private var okAction: (() -> Unit)? = null
        private var cancelAction: (() -> Unit)? = null
        private var neutralAction: (() -> Unit)? = null

        /**
         * When true, build hides cancel and sends ok to the neutral handler instead.
         */
        private var singleButton: Boolean = false

        fun setMessage(message: String): Builder {
            this.message = message
            return this
        }

        fun setOkClickListener(okClickListener: () -> Unit): Builder {
            this.okAction = okClickListener
            return this
        }
        fun build(): TipDialog {

            // Each build makes a new dialog, and the button lambdas capture that dialog.
            val dialog = TipDialog(context)
            val view = LayoutInflater.from(context).inflate(R.layout.dialog_pop_tips, null)

            val messageView = view.findViewById<TextView>(R.id.message)
            val cancelButton = view.findViewById<Button>(R.id.cancel)
            val okButton = view.findViewById<Button>(R.id.ok)

            messageView.text = message
            cancelButton.text = cancelText
            okButton.text = okText

            cancelButton.setOnClickListener { onCancelClick(dialog, it) }
            okButton.setOnClickListener { onOkClick(dialog, it) }

            // In this mode ok's earlier listener is replaced, so okAction never runs and the
            // dialog is not dismissed by ok.
            if (singleButton) {
                cancelButton.visibility = View.GONE
                okButton.text = okText
                okButton.setOnClickListener { onNeutralClick(it) }
            }
            // The view is set with plain setContentView, then the window is styled.
            dialog.setContentView(view)
            applyWindowStyle(dialog)
            return dialog
        }

        // 关闭弹窗
        private fun onCancelClick(dialog: Dialog, view: View) {
            // When cancelAction is set, it runs instead of dismiss, so that action must close the
            // dialog itself.
            if (cancelAction != null) {
                cancelAction?.invoke()
            } else {
                dialog.dismiss()
            }
        }

        // 操作某个事件
        private fun onOkClick(dialog: Dialog, view: View) {
            // The action runs first and the dialog is always dismissed afterwards, even with no
            // action.
            okAction?.invoke()
            dialog.dismiss()
        }

        private fun onNeutralClick(view: View) {
            neutralAction?.invoke()
        }

        /**
         * Only gravity, dim and background are changed; the window keeps the size given by the
         * theme and layout.
         */
        fun applyWindowStyle(dialog: Dialog) {
            dialog.window?.let { window ->
                /** 获取Window的LayoutParams */
                val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                val point = Point()
                windowManager.defaultDisplay.getSize(point)
                window.attributes.apply {
                    gravity = Gravity.CENTER
                    dimAmount = 0.7f
                }
                window.setBackgroundDrawableResource(R.color.transparent)
                // Unlike the sibling dialogs, an outside touch does not close this one.
                dialog.setCanceledOnTouchOutside(false)
            }
        }

    }

}
