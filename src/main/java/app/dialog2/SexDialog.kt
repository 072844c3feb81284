/*
 * Shows a dimmed choice between two radio buttons anchored to the bottom of the screen,
 * preselected from the sex string passed in. Tapping confirm reports the checked button's label to
 * a SexListener. The init block sets up the window as the sibling dialogs do, inflates the layout
 * and binds confirm. There is no cancel view, so closing without confirming relies on an outside
 * touch or back.
 */
package app.dialog2

import android.app.Dialog
import android.content.Context
import android.graphics.Point
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import app.ui.ext.setDialogView
import com.zalsaro.mobile.R

class SexDialog(
    context: Context,
    sex: String?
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
            layoutParams.gravity = Gravity.BOTTOM
            layoutParams.dimAmount = 0.7f
            it.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
            it.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            it.setBackgroundDrawableResource(R.color.transparent)
            setCanceledOnTouchOutside(true)
        }

        /** 加载布局文件为View对象 */
        val view = LayoutInflater.from(context)
            .inflate(R.layout.new_person_center_edit_dialog_sex_choose, null)

        val set = view.findViewById<RadioGroup>(R.id.radio_group)
        val confirm = view.findViewById<TextView>(R.id.confirm)

        // Only exactly "1" checks man; null, empty or any other value, such as "0", checks woman.
        if (sex == "1") {
            set.check(R.id.man)
        } else {
            set.check(R.id.woman)
        }

        confirm.setOnClickListener {
            // A button is always checked from the start, and tapping a checked radio button does
            // not clear it, so this lookup finds a button. The listener receives that button's
            // displayed label, not the incoming code.
            val checkedRadioButton = view.findViewById<View>(set.checkedRadioButtonId) as RadioButton
            listener?.let {
                it.onSexChosen(checkedRadioButton.text.toString())
            }
            dismiss()
        }

        setDialogView(view, true)

    }

    /**
     * Nullable, so confirm without a listener just dismisses.
     */
    private var listener: SexListener? = null

    interface SexListener {
        fun onSexChosen(sex: String)
    }


    fun setonButtonClickListener(clickListener: SexListener) {
        this.listener = clickListener
    }
}
