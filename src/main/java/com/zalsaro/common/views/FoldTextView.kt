package com.zalsaro.common.views

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A description folded to its first lines; expandText switches between folded and the whole text
 * and tells the listener whether it is now expanded.
 */
class FoldTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    AppCompatTextView(context, attrs, defStyleAttr) {

    private var expanded = false
    private var expandChangeListener: ((Boolean) -> Unit)? = null

    init {
        maxLines = FOLDED_LINES
        ellipsize = TextUtils.TruncateAt.END
    }

    fun setExpandChangeListener(listener: (Boolean) -> Unit) {
        expandChangeListener = listener
    }

    fun expandText() {
        expanded = !expanded
        maxLines = if (expanded) Int.MAX_VALUE else FOLDED_LINES
        expandChangeListener?.invoke(expanded)
    }

    private companion object {
        const val FOLDED_LINES = 3
    }
}
