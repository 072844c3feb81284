/*
 * Passes each orientation decision from OrientationHelper on to the video view as the matching
 * ActivityInfo SCREEN_ORIENTATION_* value; VideoManager.init installs it as the callback that play
 * hands to enable.
 */
package app.player.manager;

import android.content.pm.ActivityInfo;

import com.zalsaro.mobile.player.player.signlePlayer.VideoView;

public class OrientationViewUpdater implements OrientationHelper.OrientationCallback {
    @Override
    public void onPortrait(VideoView videoView) {
        videoView.setOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public void onLandscape(VideoView videoView) {
        videoView.setOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    @Override
    public void onReverseLandscape(VideoView videoView) {
        videoView.setOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
    }
}
