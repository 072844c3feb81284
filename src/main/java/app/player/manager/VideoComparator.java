package app.player.manager;

import com.zalsaro.signlePlayer.VideoView;

/**
 * Decides whether a tablet VideoView shows the video the shared player is playing.
 */
public interface VideoComparator {
    boolean matches(VideoView videoView);
}
