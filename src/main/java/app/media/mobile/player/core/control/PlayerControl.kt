package app.media.mobile.player.core.control

/** A player the home screen holds: released when the screen goes, resumed when it comes back. */
interface PlayerControl {
    fun release()

    fun resume()
}
