/*
 * Shows a dimmed sheet anchored to the bottom of the screen with take photo, choose photo and
 * cancel options, and forwards the choice to a PortraitListener. The init block configures the
 * window, inflates the chooser layout and binds each option to a private handler. The listener is
 * optional and set later through setonButtonClickListener. Either photo option calls its listener
 * method when one is set, then dismisses the dialog, so the caller's camera or picker starts while
 * the dialog is closing.
 */
package app.dialog2

import android.app.Dialog
import android.content.Context
import android.graphics.Point
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import app.ui.ext.setDialogView
import com.zalsaro.mobile.R

class PortraitDialog(
    context: Context
) : Dialog(context) {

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
            // Bottom gravity anchors the layout's content to the screen's lower edge.
            layoutParams.gravity = Gravity.BOTTOM
            layoutParams.dimAmount = 0.7f
            it.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
            it.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            it.setBackgroundDrawableResource(R.color.transparent)
            setCanceledOnTouchOutside(true)
        }

        /** 加载布局文件为View对象 */
        val view = LayoutInflater.from(context)
            .inflate(R.layout.new_person_center_edit_dialog_head_portrait_choose, null)

        val takePhotoButton = view.findViewById<TextView>(R.id.take_photo)
        val choosePhotoButton = view.findViewById<TextView>(R.id.choose_photo)
        val cancel = view.findViewById<TextView>(R.id.cancel)

        cancel.setOnClickListener(::dismissOnClick)
        takePhotoButton.setOnClickListener(::onTakePhotoClick)
        choosePhotoButton.setOnClickListener(::onChoosePhotoClick)

        setDialogView(view, true)
    }

    private fun dismissOnClick(view: View) {
        dismiss()
    }

    /**
     * Nullable, so a photo tap before a listener is set only dismisses.
     */
    private var listener: PortraitListener? = null

    /**
     * One method per photo source; cancel has no callback and only dismisses.
     */
    interface PortraitListener{
        fun onTakePhoto()
        fun onChoosePhoto()
    }

    private fun onTakePhotoClick(view: View) {
        listener?.let {
            it.onTakePhoto()
        }
        // Dismisses whether or not a listener ran.
        dismiss()
    }

    private fun onChoosePhotoClick(view: View) {
        listener?.let {
            it.onChoosePhoto()
        }
        dismiss()
    }



    fun setonButtonClickListener(clickListener: PortraitListener){
        this.listener=clickListener
    }
}
