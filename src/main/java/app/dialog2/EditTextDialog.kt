/*
 * Shows a dimmed dialog sized to the whole display with a single text field, and hands the typed
 * text to a callback when the ok view is tapped. The EditStyle passed to the constructor picks the
 * layout. The init block sizes the window, inflates the layout and wires cancel and ok. For
 * INTRODUCATION it also keeps a counter label in step with the text length. Callers must set the
 * callback with setOnOkClickListener before ok can be tapped, then open the dialog with
 * showWithText, which shows it first and fills the field afterwards.
 */
package app.dialog2

import android.app.Dialog
import android.content.Context
import android.graphics.Point
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.StyleRes
import app.ui.ext.setDialogView
import com.zalsaro.mobile.R

class EditTextDialog(
    context: Context,
    @StyleRes themeResId: Int,
    editTextStyle: EditStyle
) : Dialog(context, themeResId) {

    enum class EditStyle {
        USERNAME,
        INTRODUCATION
    }

    private lateinit var editText: EditText

    init {
        /** 获取Window的LayoutParams */
        val windowManager =
            this.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        // When the dialog has no window, all of this setup is skipped, including
        // cancel-on-outside-touch.
        window?.let {
            val point = Point()
            windowManager.defaultDisplay.getSize(point)
            val layoutParams = it.attributes
            // The window takes the full display size in pixels, so a 1080x2340 display gives a
            // 1080x2340 window; the transparent background lets the layout draw its own card over
            // the 0.7 dim.
            layoutParams.width = point.x
            layoutParams.height = point.y
            layoutParams.gravity = Gravity.CENTER
            layoutParams.dimAmount = 0.7f
            // Clearing these flags lets the window take focus so the soft keyboard can type into
            // the field; the keyboard starts hidden, and the window resizes when it appears.
            it.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
            it.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            it.setBackgroundDrawableResource(R.color.transparent)
            setCanceledOnTouchOutside(true)
        }

        val view: View
        // This stays null for USERNAME, so the watcher's counter update does nothing for that
        // layout.
        var text:TextView? = null
        /** 加载布局文件为View对象 */
        if (editTextStyle==EditStyle.USERNAME) {
           view= LayoutInflater.from(context)
                .inflate(R.layout.new_person_center_edit_dialog_username, null)
        }else {
            view = LayoutInflater.from(context)
                .inflate(
                    R.layout.new_person_center_edit_dialog_introducation,
                    null
                )
            // Only the introduction layout's counter view is looked up.
            text = view.findViewById(R.id.text_count)
        }
        /** 获取布局文件中的确认取消按钮 */
        val ok = view.findViewById<View>(R.id.ok)
        val cancel = view.findViewById<View>(R.id.cancel)

        /** 获取布局文件中的EditText */
        editText = view.findViewById(R.id.edit_text)

        /** 设置Dialog的布局文件 */
        setDialogView(view, true)

        /** 添加Button点击事件 */
        cancel.setOnClickListener(::dismissOnClick)
        ok.setOnClickListener(::onOkClick)


        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
                /** do nothing */
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                // Twelve characters show as "12/50"; the 50 is display text only, and nothing here
                // limits the input.
                text?.let {
                    it.text=editText.text.length.toString().plus("/50")
                }
            }

            override fun afterTextChanged(s: Editable?) {
                /** do nothing */
            }
        })
    }

    private fun dismissOnClick(view: View) {
        dismiss()
    }

    private lateinit var okListener: (text: String) -> Unit

    /**
     * Reads okListener, so setOnOkClickListener must have run first or the lateinit access throws;
     * dismisses after the callback returns.
     */
    private fun onOkClick(view: View) {
        /** 回调输入的文本 */
        okListener(editText.text.toString())
        /** 关闭Dialog */
        dismiss()
    }

    fun setOnOkClickListener(onOkClick: (text: String) -> Unit) {
        okListener = onOkClick
    }

    fun showWithText(text: String?) {
        super.show()
        // The text is set after show, and setText fires onTextChanged, so the counter shows the
        // supplied text's length; a null text leaves the field empty.
        editText.setText(text)
    }
}
