/*
 * Builds a payment result dialog through its Builder. The setters store a message, a success flag
 * and an OK action, and create inflates the given layout, fills it from those values and styles
 * the window. The values are read only inside create, so the setters must run before it.
 */
package pay.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Point
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import com.alnora.pay.R

/**
 * The constructor is private, so dialogs come only from Builder.create.
 */
class PayResultDialog private constructor(context: Context) :
    Dialog(context, R.style.commonDialog) {

    class Builder(private val context: Context) {
        private var onOkClick: (() -> Unit)? = null
        private var message: String = ""
        private var success = false

        /**
         * The layout resId must contain views with ids message, image and btn_ok. Without a
         * setMessage call the text stays empty and the fail icon is shown.
         */
        fun create(resId: Int): PayResultDialog {
            val dialog = PayResultDialog(context)
            val inflater = LayoutInflater.from(context)
            val layout = inflater.inflate(resId, null)
            val messageTextView = layout.findViewById<TextView>(R.id.message)
            val image = layout.findViewById<ImageView>(R.id.image)
            image.setImageResource(if (success) R.drawable.pay_successful_icon else R.drawable.pay_fail_icon)

            val bTextView = layout.findViewById<TextView>(R.id.btn_ok)
            messageTextView.text = message
            // Tapping OK runs the optional callback first, then dismisses the dialog.
            bTextView.setOnClickListener {
                onOkClick?.invoke()
                dialog.dismiss()
            }
            dialog.setContentView(layout)
            setupWindow(dialog)
            return dialog

        }

        /**
         * The changes apply only if the dialog has a window, and they also let a touch outside
         * cancel it.
         */
        fun setupWindow(dialog: Dialog) {
            // Center and dim the dialog window
            dialog.window?.let {
                val display = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                val size = Point()
                display.defaultDisplay.getSize(size)
                val layoutParams = it.attributes
                layoutParams.gravity = Gravity.CENTER
                layoutParams.dimAmount = 0.7F
                it.setBackgroundDrawableResource(R.color.transparent)
                // set cancelable on touch outside
                dialog.setCanceledOnTouchOutside(true)
            }
        }

        fun setMessage(message: String, success: Boolean): Builder {
            this.message = message
            this.success = success
            return this
        }

        fun setOkClickListener(okClickListener: () -> Unit): Builder {
            this.onOkClick = okClickListener
            return this
        }
    }

}
