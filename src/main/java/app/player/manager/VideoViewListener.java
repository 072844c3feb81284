/*
 * Callback that receives a VideoView once it is ready.
 */
package app.player.manager;

import com.zalsaro.mobile.player.player.signlePlayer.VideoView;

public interface VideoViewListener {
    void onVideoViewReady(VideoView videoView);
}
