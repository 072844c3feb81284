package com.zalsaro.mobile.mobile.widget

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * Entry of a 4-digit code (the parental PIN), typed as hidden digits. The listener hears when the
 * fourth digit is typed and when a digit is taken away again.
 */
class VerifyCodeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    interface InputCompleteListener {
        fun onInputComplete()
        fun onInputIncomplete()
    }

    private var listener: InputCompleteListener? = null

    /** The digits typed so far. */
    val editContent: String
        get() = text?.toString() ?: ""

    init {
        inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
        filters = arrayOf(InputFilter.LengthFilter(CODE_LENGTH))
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                if ((s?.length ?: 0) == CODE_LENGTH) listener?.onInputComplete() else listener?.onInputIncomplete()
            }
        })
    }

    fun setInputCompleteListener(listener: InputCompleteListener) {
        this.listener = listener
    }

    fun clearCode() {
        setText("")
    }

    companion object {
        const val CODE_LENGTH = 4
    }
}
