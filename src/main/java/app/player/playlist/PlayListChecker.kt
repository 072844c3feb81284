package app.player.playlist

import com.sdmc.xmedia.elements.ElementPlayInfo

/**
 * Clears a play list of entries that have nothing to play, so an index into it always names a
 * playable quality.
 */
object PlayListChecker {
    fun check(playList: ArrayList<ElementPlayInfo>) {
        playList.removeAll { it.playUrl.isNullOrEmpty() }
    }
}
