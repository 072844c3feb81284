/*
 * Turns chosen substrings of a TextView's text into colored, clickable links, each calling its own
 * listener with the ClickSpan that matched.
 */
package com.zalsaro.common.util

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

object SpanUtils {

    class ClickSpan(val content: String, val color: Int, val clickListener: (ClickSpan) -> Unit)

    fun setClickSpans(textview: TextView, vararg spans: ClickSpan) {
        /**
         * Rebuilds from the plain text, so any spans already set on the view are dropped.
         */
        val content = textview.text.toString()
        val spannableString = SpannableStringBuilder(content)
        spans.forEach {
            // Only the first occurrence of each span's text is marked; text that is not found
            // gives start -1 and is skipped.
            val start = content.indexOf(it.content)
            val end = start + it.content.length
            if (start != -1 && end != -1) {
                spannableString.setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        it.clickListener(it)
                    }

                    // Applies the span's own color with no underline or background, replacing the
                    // default link styling.
                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.color = it.color
                        ds.isUnderlineText = false
                        ds.bgColor = Color.TRANSPARENT
                    }
                }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        textview.text = spannableString
        textview.highlightColor = Color.TRANSPARENT
        /**
         * The link movement method is what routes touches to ClickableSpan.onClick; the
         * transparent highlight hides the press tint.
         */
        textview.movementMethod = LinkMovementMethod.getInstance()
    }

}
