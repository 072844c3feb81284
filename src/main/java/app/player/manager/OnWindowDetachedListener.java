package app.player.manager;

import com.zalsaro.signlePlayer.VideoView;

/**
 * Told when the tablet VideoView that is playing leaves its window inline (scrolled out of a list).
 */
public interface OnWindowDetachedListener {
    void onDetached(VideoView videoView);
}
