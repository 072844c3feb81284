package app.player

/**
 * One message of a live channel's chat room as the chat list shows it: the sender's avatar, the
 * time it came, who sent it and what it says.
 */
class ChatMessage(val avatar: String?, val time: String?, sender: String?, message: String?) {
    val nickname: String? = sender
    val name: String? get() = nickname
    val content: String? = message
}
