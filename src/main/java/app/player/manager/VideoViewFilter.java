/*
 * Test that decides whether a given VideoView is accepted.
 */
package app.player.manager;

import com.zalsaro.mobile.player.player.signlePlayer.VideoView;

public interface VideoViewFilter {
    boolean accept(VideoView videoView);
}
