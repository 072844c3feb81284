/*
 * Shows each chat message as one line of text, with the time, name and content joined by two
 * spaces, next to an avatar loaded with a placeholder. On API 23 and up, convert passes the line
 * to highlightSpans, which colours the time and the name. The colour resources depend on whether
 * the skin name is "mgr". Below API 23 the line stays in one colour.
 */
package com.zalsaro.adapter.liveFragment

import android.annotation.SuppressLint
import android.os.Build
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.widget.TextView
import app.player.ChatMessage
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalsaro.common.views.viewExpand.loadImage
import com.zalsaro.home.R
import skin.support.utils.SkinPreference

class LiveChatRoomAdapter: BaseQuickAdapter<ChatMessage, BaseViewHolder>(R.layout.tablet_item_live_chat_room) {
    @SuppressLint("RestrictedApi", "NotifyDataSetChanged")
    override fun convert(holder: BaseViewHolder, item: ChatMessage) {
        // Read on each bind, so a skin change shows in rows bound afterwards.
        var timeColorId = if (SkinPreference.getInstance().skinName == "mgr")
            R.color.skin_live_chat_time_color_mgr else R.color.skin_live_chat_time_color

        var nameColorId = if (SkinPreference.getInstance().skinName == "mgr")
            R.color.skin_live_chat_name_color_mgr else R.color.skin_live_chat_name_color

        holder.setText(R.id.comment,item.time+"  "+item.name+"  "+item.content)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Must follow setText, because highlightSpans builds its spans from the text the view
            // already holds.
            highlightSpans(holder.getView(R.id.comment), timeColorId, nameColorId, item.time.toString(), item.name.toString())
        }
        loadImage(holder.getView(R.id.avatar), context, item.avatar, R.drawable.placeholder_448x448)
    }
    /**
     * indexOf finds the first occurrence. The time sits at offset 0, and the name is searched
     * for from the end of the time onward.
     */
    fun highlightSpans(textView: TextView, colorId1: Int, colorId2: Int, span1: String, span2: String) {
        // Both spans go into one builder copied from the plain text. The view gets the builder
        // after each span, so the final text carries both colours.
        val text = textView.text.toString()
        val spannableStringBuilder = SpannableStringBuilder()
        spannableStringBuilder.append(text)
        var startIndex: Int
        var endIndex: Int
        if (span1.isNotEmpty()) {
            startIndex = text.indexOf(span1)
            Log.e(">>>>>>>>>>>>", "start = $startIndex")
            endIndex = startIndex + span1.length
            Log.e(">>>>>>>>>>>>", "end = $endIndex ")

            if (startIndex != -1 && endIndex != -1) {
                val span = context.resources.getColor(colorId1)
                spannableStringBuilder.setSpan(ForegroundColorSpan(span), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                textView.movementMethod = LinkMovementMethod.getInstance()
                textView.text = spannableStringBuilder
            } else {
                // If the time is not found in the text, the name is left uncoloured as well.
                return
            }
        }
        if (span2.isNotEmpty()) {
            // Example: time "12:05" and name "Ann" give "12:05  Ann  hi". The time span is 0–5,
            // and this search starts at 5 and finds the name at 7, giving span 7–10. With an empty
            // time, the search starts at 0.
            startIndex = text.indexOf(span2, span1.length)
            endIndex = startIndex + span2.length
            if (startIndex != -1 && endIndex != -1) {
                val span = context.resources.getColor(colorId2)
                spannableStringBuilder.setSpan(ForegroundColorSpan(span), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                textView.movementMethod = LinkMovementMethod.getInstance()
                textView.text = spannableStringBuilder
            }
        }
    }
}
