/*
 * Renders live chat messages as one text line of time, nickname and content, plus an avatar image.
 * After the plain text is set, highlightKeywords reads it back from the TextView and recolors the
 * time and nickname with skin-dependent colors, so setText must come first. The coloring only runs
 * on API 23 and above.
 */
package com.zalsaro.mobile.mobile.adapter

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalsaro.common.views.viewExpand.loadImage
import com.zalsaro.mobile.R
import app.player.ChatMessage
import skin.support.utils.SkinPreference

class LiveChatRoomAdapter : BaseQuickAdapter<ChatMessage, BaseViewHolder>(R.layout.item_live_chat_room) {

    override fun convert(holder: BaseViewHolder, item: ChatMessage) {

        // Both colors use the _mgr variants when the skin name is "mgr".
        val timeColorMgr = if (SkinPreference.getInstance().skinName.equals("mgr"))R.color.skin_live_chat_time_color_mgr else R.color.skin_live_chat_time_color

        val nameColorMgr = if (SkinPreference.getInstance().skinName.equals("mgr"))R.color.skin_live_chat_name_color_mgr else R.color.skin_live_chat_name_color

        // Two spaces separate the fields. For example, time 12:05, nickname Ann and content hi
        // give "12:05  Ann  hi", where the time spans indices 0 to 5 and the nickname 7 to 10.
        val chatMsg = "${item.time}  ${item.nickname}  ${item.content}"
        holder.setText(R.id.comment, chatMsg)
        // Resources.getColor(int, Theme), used in highlightKeywords, exists only from API 23; on
        // older versions the line stays uncolored.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            highlightKeywords(holder.getView(R.id.comment), timeColorMgr, nameColorMgr, item.time.toString(), item.nickname.toString())
        }
        holder.getView<ImageView>(R.id.avatar) .loadImage( context,item.avatar, R.drawable.placeholder_448x448)

    }

    //局部变色
    fun highlightKeywords(
        textview: TextView,
        timeColor: Int,
        nameColor: Int,
        timeText: String,
        nameStr: String
    ) {

        // Works on the text already in the view. Both spans go onto this one builder, which then
        // replaces the view's text.
        val text = textview.text.toString()
        val spannableStringBuilder = SpannableStringBuilder()
        spannableStringBuilder.append(text)
        var startIndex = 0
        var endIndex = 0

        // Runs only for a non-empty time string. The span covers timeText.length characters,
        // starting at the first occurrence in the text of timeText's first character.
        if ((timeText.length - 1) >= 0) {
            startIndex = text.indexOf(timeText[0])
            Log.e(">>>>>>>>>>>>", "start = $startIndex")
            endIndex = startIndex + timeText.length
            Log.e(">>>>>>>>>>>>", "end = $endIndex ")
            // If the time's first character is not found, the method returns before the nickname
            // is colored too.
            if (startIndex == -1 || endIndex == -1) {
                return
            }
            spannableStringBuilder.setSpan(
                ForegroundColorSpan(context.resources.getColor(timeColor, null)),
                startIndex,
                endIndex,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            textview.movementMethod = LinkMovementMethod.getInstance()
            textview.text = spannableStringBuilder
        }

        // For the nickname, the span starts at the first occurrence of the whole nickname after
        // the time text and covers nameStr.length characters.
        if ((nameStr.length - 1) >= 0) {
            // The search starts at index timeText.length, which skips the leading time. With the
            // example above, indexOf("Ann", 5) is 7 and endIndex is 10.
            startIndex = text.indexOf(nameStr, timeText.length)
            Log.e(">>>>>>>>>>>>", "start = $startIndex")
            endIndex = startIndex + nameStr.length
            Log.e(">>>>>>>>>>>>", "end = $endIndex ")
            if (startIndex != -1 && endIndex != -1) {

                spannableStringBuilder.setSpan(
                    ForegroundColorSpan(context.resources.getColor(nameColor, null)),
                    startIndex,
                    endIndex,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                // Setting the builder again here puts both spans on the view, since the time span
                // was added to the same builder earlier.
                textview.movementMethod = LinkMovementMethod.getInstance()
                textview.text = spannableStringBuilder
            }
        }
    }
}
