/*
 * Runs the live chat panel. Incoming messages from ChatKit are appended to a list and also sent to
 * the host player view, and taps on the input field open a dialog that sends through ChatKit.
 * ChatKit's mute callback switches the field between clickable and blocked, with a matching hint.
 * Both listeners are kept in fields so onDestroyView can remove them from ChatKit before the view
 * goes away.
 */
package app.live.epg.fragment

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.player.ChatKit
import app.player.ChatMessage
import app.tv.mobile.databinding.LiveChatBinding
import app.dialog2.CommentInputDialog
import com.zalsaro.common.base.BaseVMFragment
import com.zalsaro.common.util.UserInfoUtils
import com.zalsaro.mobile.R
import com.zalsaro.mobile.common.newLive.LiveActivity
import com.zalsaro.mobile.mobile.adapter.LiveChatRoomAdapter
import com.zalsaro.network.viewModel.EmptyViewModel

class LiveChatFragment : BaseVMFragment<EmptyViewModel, LiveChatBinding>() {

    override fun createViewLayoutId(): Int {
        return R.layout.fragment_live_chat
    }

    private fun appendChatMessage(avatar: String?, time: String?, message: String?, sender: String?) {
        // ChatMessage takes sender before message, unlike this method's parameter order.
        val chatMessage = ChatMessage(avatar, time, sender, message)
        liveChatRoomAdapter.addData(chatMessage)
        // Scrolls to the last index, itemCount minus 1, so the new message is visible.
        dataBinding.chatList?.scrollToPosition(liveChatRoomAdapter.itemCount - 1)
    }

    private fun showInputDialog(view: View) {
        // The dialog opens with whatever text the field already holds.
        val inputDialog = CommentInputDialog(
            context, R.style.inputDialog, dataBinding.inputText.text.toString()
        )
        // The first callback sends the message; the second writes the dialog's text back into the
        // field, so the text is kept for next time.
        inputDialog.setOnButtonClickListener(
            CommentInputDialog.ButtonClickListener(
                { message ->
                    // send message via ChatKit
                    val sender = UserInfoUtils.userInfo().userInfo.nickName
                    // On send, the current user's avatar and nickname go with the message, and the
                    // field is then emptied.
                    ChatKit.sendMessage(
                        UserInfoUtils.userInfo().userInfo.avatar,
                        message,
                        sender
                    )
                    dataBinding.inputText.text = ""
                }
            ) { message ->
                dataBinding.inputText.text = message
            }
        )
        inputDialog.show()
    }

    /**
     * Created in initView; appendChatMessage must not run before that.
     */
    lateinit var liveChatRoomAdapter: LiveChatRoomAdapter
    private var receiveListener: ChatKit.ReceiveListener? = null
    private var mutedListener: ChatKit.MutedListener? = null

    override fun initVM(): EmptyViewModel {
        return EmptyViewModel()
    }

    override fun initView() {
        liveChatRoomAdapter = LiveChatRoomAdapter()
        val layoutManager = LinearLayoutManager(context)
        dataBinding.chatList.layoutManager = layoutManager
        dataBinding.chatList.adapter = liveChatRoomAdapter
        // The host must be a LiveActivity, otherwise the cast throws.
        val liveActivity = activity as LiveActivity
        // register receiver for incoming chat messages
        ChatKit.addOnReceiveListener(ChatKit.ReceiveListener { avatar: String, time: String, message: String, sender: String ->
            appendChatMessage(avatar, time, message, sender)
            // The same text is also passed to the player view as a danmaku message.
            liveActivity.dataBinding.playerView.sendDanmakuMessage(message)
        }.also { receiveListener = it })
        // Update input UI according to mute state
        ChatKit.setOnMutedListener(ChatKit.MutedListener setOnMutedListener@{ groupMuted, selfMuted ->
            if (dataBinding.inputText == null) {
                return@setOnMutedListener
            }
            // The field accepts taps only when neither mute is set.
            if (!groupMuted && !selfMuted) {
                dataBinding.inputText.isClickable = true
                dataBinding.inputText.hint =
                    requireActivity().getString(R.string.live_chat_say_something)
            } else {
                // Clear input and set non-clickable hint based on where the mute originated
                dataBinding.inputText.text = ""
                dataBinding.inputText.isClickable = false
                if (selfMuted) {
                    dataBinding.inputText.hint =
                        requireActivity().getString(R.string.live_chat_self_muted)
                }
                // Checked after selfMuted, so when both are set the group-muted hint wins.
                if (groupMuted) {
                    dataBinding.inputText.hint =
                        requireActivity().getString(R.string.live_chat_group_muted)
                }
            }
        }.also { mutedListener = it })
        dataBinding.inputText.setOnClickListener { v -> showInputDialog(v) }
    }

    override fun startObserve() {

    }

    override fun onDestroyView() {
        // Removed before super so ChatKit holds no callbacks that touch the destroyed binding.
        ChatKit.removeListeners(receiveListener, mutedListener)
        super.onDestroyView()
    }
}
