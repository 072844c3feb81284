/*
 * Shows a live chat room on a tablet screen. Each incoming ChatKit message is added to the list
 * and also sent as a danmaku overlay to the parent's player view. Mute changes lock or unlock the
 * comment box, and tapping the box opens an input dialog that sends through ChatKit. The listeners
 * registered in initView are kept in fields so that onDestroyView can remove those same instances.
 */
package app.tablet.history

import android.util.Log
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.CommentSectionBindingBase
import app.player.ChatKit
import app.player.ChatMessage
import app.dialog2.CommentInputDialog as InputDialog
import com.zalsaro.adapter.liveFragment.LiveChatRoomAdapter
import com.zalsaro.common.base.BaseVMFragment
import com.zalsaro.common.util.UserInfoUtils
import com.zalsaro.fragment.LiveFragment
import com.zalsaro.home.R
import com.zalsaro.network.viewModel.HomeViewModel
import com.zalsaro.player.PlayerView
import kotlinx.android.synthetic.main.tablet_live_room_fragment.*

class TabletLiveChatFragment : BaseVMFragment<HomeViewModel, CommentSectionBindingBase>() {

    private var chatAdapter : LiveChatRoomAdapter ?= null
    // Kept so that onDestroyView can pass the exact registered instances to
    // ChatKit.removeListeners.
    private var receiveListener: ChatKit.ReceiveListener? = null
    private var mutedListener: ChatKit.MutedListener? = null

    override fun initVM(): HomeViewModel {
        return ViewModelProvider(this).get(HomeViewModel::class.java)
    }

    override fun initView() {
        chatAdapter = LiveChatRoomAdapter()
        val layoutManager = LinearLayoutManager(context)
        comment_recycler_view.layoutManager = layoutManager
        comment_recycler_view.adapter = chatAdapter

        // The cast throws if this fragment is not hosted inside a LiveFragment.
        val liveFragment = this.parentFragment as LiveFragment
        ChatKit.addOnReceiveListener(object : ChatKit.ReceiveListener{
            override fun onReceive(
                avatar: String,
                time: String,
                message: String,
                sender: String
            ) {
                appendMessage(avatar, time, message, sender)
                (liveFragment.view?.findViewById<View>(R.id.player_view) as? PlayerView)?.sendDanmakuMessage(message)
            }
        }.also { receiveListener = it })
        ChatKit.setOnMutedListener(object : ChatKit.MutedListener {
            override fun onMutedChanged(groupMuted: Boolean, selfMuted: Boolean) {
                //全员禁言. 自己禁言
                if (selfMuted || groupMuted) {
                    comment_edit?.setText("")
                    comment_edit?.isClickable = false
                    if (selfMuted) {
                        comment_edit?.setHint(getString(R.string.live_chat_self_muted))
                    }
                    // When both flags are true this runs second, so the group-muted hint replaces
                    // the self-muted one.
                    if (groupMuted) {
                        comment_edit?.setHint(getString(R.string.live_chat_group_muted))
                    }
                } else {
                    comment_edit?.isClickable = true
                    comment_edit?.setHint(getString(R.string.live_chat_say_something))
                }
            }
        }.also { mutedListener = it })

        comment_edit.setOnClickListener {
            onCommentEditClick(it)
        }
    }

    private fun onCommentEditClick(view: View){
        // The dialog opens with whatever text the box currently holds, which keeps a draft between
        // openings.
        val dialog = InputDialog(context, R.style.inputDialog, comment_edit.text.toString())
        dialog.setOnButtonClickListener(InputDialog.ButtonClickListener(
            {
                comment_edit.setText("")
                val author = UserInfoUtils.userInfo().userInfo.nickName
                val avatar = UserInfoUtils.userInfo().userInfo.avatar
                // The dialog's text is sent with the signed-in user's avatar and nickname, after
                // the box is cleared.
                ChatKit.sendMessage(avatar, it, author)
            }
        ) { comment_edit.setText(it) })
        dialog.show()
    }

    override fun startObserve() {
    }

    override fun onDestroyView() {
        // This unregisters before super tears the view down, so ChatKit no longer calls into the
        // destroyed view.
        ChatKit.removeListeners(receiveListener, mutedListener)
        super.onDestroyView()
    }

    override fun createViewLayoutId(): Int {
        return R.layout.tablet_live_room_fragment
    }

    private fun appendMessage(avatar:String,time: String, message: String, sender: String) {
        val chatMessage = ChatMessage(
            avatar,
            time = time,
            sender = sender,
            message = message
        )
        chatAdapter?.addData(chatMessage)
        // This targets the newest row. For example, with 5 items it scrolls to index 4; a null
        // adapter falls back to 0.
        val position: Int = chatAdapter?.itemCount?.minus(1) ?: 0
        comment_recycler_view?.scrollToPosition(position)
    }

    override fun onResume() {
        super.onResume()
        Log.e(">>>>>>", "onResume: " + this)
    }
}
