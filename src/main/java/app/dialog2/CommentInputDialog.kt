package app.dialog2

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.StyleRes
import com.zalsaro.mobile.R

/**
 * A one-line input at the bottom of the screen, opened with the caller's draft. Send hands the
 * trimmed text to onSend (empty text is not sent); closing without sending hands the text back to
 * onDraft so the caller can keep it.
 */
class CommentInputDialog(context: Context?, @StyleRes themeResId: Int, private val draft: String) :
    Dialog(context, themeResId) {

    class ButtonClickListener @JvmOverloads constructor(
        val onSend: (String) -> Unit,
        val onDraft: ((String) -> Unit)? = null
    )

    private var listener: ButtonClickListener? = null
    private var sent = false

    fun setOnButtonClickListener(listener: ButtonClickListener) {
        this.listener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_comment_input)
        window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.BOTTOM)
        }
        val input = findViewById<EditText>(R.id.comment_input)
        input.setText(draft)
        input.setSelection(draft.length)
        findViewById<TextView>(R.id.comment_send).setOnClickListener {
            val text = input.text.toString().trim()
            if (text.isNotEmpty()) {
                sent = true
                listener?.onSend?.invoke(text)
                dismiss()
            }
        }
        setOnDismissListener {
            if (!sent) listener?.onDraft?.invoke(input.text.toString())
        }
    }
}
