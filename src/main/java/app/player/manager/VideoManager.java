/*
 * Runs one shared ExoPlayer session for whichever VideoView is current. init builds the player,
 * DRM session manager and track selector once. prepare picks a render view by stream type,
 * attaches a fresh SubtitleView and loads the media source, and release tears all of this down.
 * setVideoData must come before init, which reads the license URL, and init must come before
 * prepare, which uses the player and drmSessionManager. Render and subtitle views are handed to
 * RenderViewListener for the caller to place, and video size changes go to the current render view
 * with the stored resize mode.
 */
package app.player.manager;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.drm.DefaultDrmSessionManager;
import com.google.android.exoplayer2.drm.HttpMediaDrmCallback;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.SubtitleView;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.video.VideoSize;
import com.zalsaro.common.util.LogUtil;
import com.zalsaro.renderView.SurfaceRenderView;
import com.zalsaro.renderView.TextureRenderView;
import com.zalsaro.mobile.player.player.signlePlayer.VideoView;

import app.player.control.MediaSourceHelper;
import app.player.control.PlaybackHelper;
import app.player.gesture.WindowType;

public class VideoManager extends BaseVideoManager {
    /**
     * Either a SurfaceRenderView or a TextureRenderView, replaced on each prepare; release and the
     * size listener branch on its class.
     */
    View renderView;
    /**
     * Last source built by prepare; startPlayback reuses it.
     */
    MediaSource mediaSource;
    private SubtitleView subtitleView;
    private RenderViewListener renderViewListener;
    /**
     * Eager singleton; OrientationHelper and release reach the current view through it.
     */
    private final static VideoManager instance = new VideoManager();
    public DefaultDrmSessionManager drmSessionManager;
    private VideoView videoView;
    private DefaultTrackSelector trackSelector;
    /**
     * Read only in init, so it has to be set before the player is built to take effect; release
     * clears it.
     */
    public String preferredAudioLanguage;
    /**
     * AspectRatioFrameLayout resize mode, applied at the next video size change rather than at
     * once.
     */
    private int aspectRatio = AspectRatioFrameLayout.RESIZE_MODE_ZOOM;
    /**
     * Together with a non-null subtitle URL, makes prepare merge a subtitle track into the source.
     */
    public boolean hasSubtitle;

    public static VideoManager getInstance() {
        return instance;
    }

    public void prepare(boolean isAllowCache) {
        if (videoData == null) {
            LogUtil.e("VideoManager", "please bind player Data first??");
            return;
        }
        // DASH streams render to a SurfaceView and every other type to a TextureView; each call
        // builds a new render view and binds the player to it.
        if (videoData.getStreamType() == C.TYPE_DASH) {
            useSurfaceView(context);
        } else {
            useTextureView(context);
        }

        // Detaches the old SubtitleView first, so text output reaches only the new one.
        if (subtitleView != null) {
            player.removeTextOutput(subtitleView);
        }
        subtitleView = new SubtitleView(context);

        player.addTextOutput(subtitleView);
        if (renderViewListener != null) {
            renderViewListener.onRenderViewReady(renderView, subtitleView);
        }
        VideoView videoView = getVideoView();
        // With no current view, or with a TINY window, no media is loaded, although the render and
        // subtitle views are already set up and announced.
        if (videoView == null) return;
        if (videoView.getWindowType() != WindowType.TINY) {
            if (hasSubtitle && videoData.getSubtitleUrl() != null) {
                mediaSource = MediaSourceHelper.createMediaSource2(videoData.getUrl(), context, videoData.getAesCookie(), videoData.getEncryptionType(), isAllowCache, videoData.getDrmLicenseUrl());
                mediaSource = MediaSourceHelper.addSubtitles(mediaSource, videoData.getSubtitleUrl(), context, videoData.getDrmLicenseUrl());
                player.prepare(mediaSource);
            } else {
                // Only the path without subtitles resets the DRM session manager to MODE_PLAYBACK
                // with no offline key.
                drmSessionManager.setMode(DefaultDrmSessionManager.MODE_PLAYBACK, null);
                mediaSource = MediaSourceHelper.createMediaSource2(videoData.getUrl(), context, videoData.getAesCookie(), videoData.getEncryptionType(), isAllowCache, videoData.getDrmLicenseUrl());
                player.prepare(mediaSource);
            }
        }
    }

    /**
     * The current view is told to exit even when no player exists; the rest runs only with a
     * player. Surfaces are cleared and the helpers released before the player stops and is
     * released, and player is nulled so that init can build a new one.
     */
    public void release() {
        VideoView videoView = VideoManager.getInstance().getVideoView();
        if (videoView != null) {
            if (videoView.getWindowType() == WindowType.TINY) {
                VideoManager.getInstance().removeTinyWindow();
            }
            videoView.onPlaybackFinishedExit();
        }
        if (player == null) return;
        // Detaches the player from the render view that prepare bound, matched by its class.
        if (renderView instanceof SurfaceRenderView) {
            player.clearVideoSurfaceView((SurfaceRenderView) this.renderView);

        } else if (renderView instanceof TextureRenderView) {
            player.clearVideoTextureView((TextureRenderView) this.renderView);

        }
        playbackHelper.release();
        orientationHelper.release();
        player.stop();
        player.release();
        this.videoData = null;
        player = null;
        preferredAudioLanguage = null;
    }

    /**
     * Removes the window_tiny view from the activity's content frame; does nothing when context
     * does not lead to an Activity.
     */
    public void removeTinyWindow() {
        if (getActivity(context) != null) {
            ViewGroup decor = (ViewGroup) getActivity(context).findViewById(android.R.id.content);
            View windowView = decor.findViewById(com.zalsaro.mobile.player.R.id.window_tiny);
            decor.removeView(windowView);
        }
    }

    public void setVideoView(VideoView videoView) {
        // The outgoing view is told to exit before it is replaced, unlike in clearVideoView.
        if (this.videoView != null) this.videoView.onPlaybackFinishedExit();
        this.videoView = videoView;
    }

    /** Forgets the current view without telling it to exit (the view is leaving by itself). */
    public void clearVideoView() {
        this.videoView = null;
    }

    public void setAspectRatio(int resizeMode) {
        this.aspectRatio = resizeMode;
    }


    public void setRenderViewListener(RenderViewListener renderViewListener) {
        this.renderViewListener = renderViewListener;

    }

    public void setVideoData(VideoData videoData) {
        this.videoData = videoData;
    }

    /**
     * Drops the sensor listener; the next play builds a new one through enable.
     */
    public void disableOrientation() {
        if (this.orientationHelper != null) {
            this.orientationHelper.release();
        }
    }

    public interface RenderViewListener {
        void onRenderViewReady(View renderView, SubtitleView subtitleView);
    }

    /**
     * Unwraps ContextWrapper base contexts recursively until it reaches an Activity, returning
     * null for null or when the chain ends without one.
     */
    private Activity getActivity(Context contextThemeWrapper) {
        if (contextThemeWrapper != null) {
            if (contextThemeWrapper instanceof Activity) {
                return (Activity) contextThemeWrapper;
            } else if (contextThemeWrapper instanceof ContextWrapper) {
                return getActivity(((ContextWrapper) contextThemeWrapper).getBaseContext());
            }
        }
        return null;
    }

    public VideoView getVideoView() {
        return videoView;
    }

    public VideoData getVideoData() {
        return videoData;
    }


    public SimpleExoPlayer getPlayer() {
        return player;
    }

    public void init(Context context) {
        // Does nothing while a player exists; once release has nulled it, the next call rebuilds
        // everything.
        if (player != null) return;
        this.orientationHelper = new OrientationHelper();
        this.orientationCallback = new OrientationViewUpdater();
        this.playbackHelper = new PlaybackHelper(context);
        this.context = context;
        DefaultHttpDataSource.Factory httpDataSourceFactory = new DefaultHttpDataSource.Factory();
        // Requires videoData to be set; the license URL is fixed into the session manager at this
        // point.
        HttpMediaDrmCallback drmCallback = new HttpMediaDrmCallback(videoData.getDrmLicenseUrl(), httpDataSourceFactory);
        drmSessionManager = new DefaultDrmSessionManager.Builder().build(drmCallback);
        DefaultBandwidthMeter.Builder bandwidthMeterBuilder = new DefaultBandwidthMeter.Builder(context);
        DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(context);
        AdaptiveTrackSelection.Factory trackFactory = new AdaptiveTrackSelection.Factory();
        trackSelector = new DefaultTrackSelector(context, trackFactory);
        // The SD size cap and the audio language preference are applied together, and only when a
        // language is given; otherwise the default parameters stay.
        if (preferredAudioLanguage != null && !preferredAudioLanguage.isEmpty()) {
            trackSelector.setParameters(trackSelector.buildUponParameters()
                    .setMaxVideoSizeSd()
                    .setPreferredAudioLanguage(preferredAudioLanguage));
        }

        player = new SimpleExoPlayer.Builder(context, renderersFactory)
                .setTrackSelector(trackSelector)
                .setBandwidthMeter(bandwidthMeterBuilder.build())
                .build();
        player.addListener(new Player.Listener() {


            // Passes the new frame size and the stored aspectRatio to whichever kind of render
            // view exists.
            @Override
            public void onVideoSizeChanged(VideoSize videoSize) {
                LogUtil.e("VideoManager", "onVideoSizeChanged");
                if (renderView != null) {
                    LogUtil.e("VideoManagernormalAspect", aspectRatio + "");
                    if (renderView instanceof SurfaceRenderView) {
                        ((SurfaceRenderView) renderView).setVideoSize(videoSize.width, videoSize.height);
                        ((SurfaceRenderView) renderView).setAspectRatio(aspectRatio);
                    } else if (renderView instanceof TextureRenderView) {
                        ((TextureRenderView) renderView).setVideoSize(videoSize.width, videoSize.height);
                        ((TextureRenderView) renderView).setAspectRatio(aspectRatio);
                    }


                }

            }
        });
    }

    private void useSurfaceView(Context context) {
        LogUtil.e("VideoManager", "use SurfaceView");
        renderView = new SurfaceRenderView(context);
        // WRAP_CONTENT with centre gravity centres the render view in a FrameLayout parent.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        renderView.setLayoutParams(layoutParams);
        player.getVideoComponent().setVideoSurfaceView((SurfaceRenderView) renderView);
    }

    private void useTextureView(Context context) {
        LogUtil.e("VideoManager", "use TextureView");
        renderView = new TextureRenderView(context);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        renderView.setLayoutParams(layoutParams);
        player.getVideoComponent().setVideoTextureView((TextureRenderView) renderView);
    }

    /**
     * Passes the flag straight to OrientationHelper, whose sensor callback ignores readings while
     * it is true.
     */
    public void setOrientationEnabled(boolean enabled) {
        if (this.orientationHelper != null) {
            orientationHelper.setEnabled(enabled);
        }
    }


    /**
     * Reuses the source from the latest prepare rather than building a new one.
     */
    public void startPlayback() {
        if (isPlayerMissing()) return;
        player.prepare(mediaSource);
        player.setPlayWhenReady(true);
    }

}
