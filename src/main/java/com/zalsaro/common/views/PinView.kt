/*
 * Sets up an edit text for numeric password input capped at PIN_LENGTH characters, and reads the
 * text back through value.
 */
package com.zalsaro.common.views

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * Entry of a 4-digit parental PIN, typed as hidden digits.
 */
class PinView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    init {
        inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
        // The length filter stops typing or pasting beyond four characters. Fewer are still
        // possible, so value may hold fewer than four digits.
        filters = arrayOf(InputFilter.LengthFilter(PIN_LENGTH))
    }

    /** The digits typed so far. */
    val value: String
        get() = text?.toString() ?: ""

    fun setPinTextColor(color: Int) {
        setTextColor(color)
    }

    companion object {
        const val PIN_LENGTH = 4
    }
}
