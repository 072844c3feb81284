/*
 * Bottom-anchored dialog offering take photo, choose photo or cancel. The init block sizes the
 * window to the full display, dims what lies behind it and lets it take focus with the keyboard
 * hidden. It then inflates and wires the three buttons before setting the content view. Each photo
 * button forwards to the optional listener and then dismisses, while cancel only dismisses. A
 * listener set after construction still works, because clickListener is read at tap time.
 */
package app.ui.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Point
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.TextView
import com.zalsaro.home.R

    class PortraitChooseDialog(context: Context) : Dialog(context, R.style.matchDialog) {

        /**
         * This is nullable, so without a listener a photo tap only closes the dialog.
         */
        private var clickListener: OnButtonClickListener? = null

        interface OnButtonClickListener {
            fun onTakePhoto()
            fun onChoosePhoto()
        }

        init {
            val windowManager =
                this.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val window = window
            if (window != null) {
                val size = Point()
                // The display size in pixels becomes both the window width and height.
                windowManager.defaultDisplay.getSize(size)
                val layoutParams = window.attributes
                layoutParams.width = size.x
                layoutParams.height = size.y
                layoutParams.gravity = Gravity.BOTTOM
                layoutParams.dimAmount = 0.7f
                // Clearing these flags lets the window take focus and work with the input method.
                window.clearFlags(
                    WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM
                            or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                )
                window.setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                            or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                )
                window.setBackgroundDrawableResource(R.color.transparent)

                // This is applied only when a window exists, and touching outside then cancels the
                // dialog.
                setCanceledOnTouchOutside(true)
            }
            val view =
                LayoutInflater.from(context).inflate(R.layout.tablet_dialog_head_portrait_choose, null)
            val takePhoto = view.findViewById<TextView>(R.id.take_photo)
            val choosePhoto = view.findViewById<TextView>(R.id.choose_photo)
            val cancel = view.findViewById<TextView>(R.id.cancel)

            cancel.setOnClickListener { view ->
                dismiss()
            }

            // The callback fires while the dialog is still showing, and the dismiss comes
            // afterwards.
            takePhoto.setOnClickListener { view ->
                clickListener?.onTakePhoto()
                dismiss()
            }

            choosePhoto.setOnClickListener { view ->
                clickListener?.onChoosePhoto()
                dismiss()
            }
            setContentView(view)
        }

        fun setonButtonClickListener(clickListener: OnButtonClickListener) {
            this.clickListener = clickListener
        }

    }
