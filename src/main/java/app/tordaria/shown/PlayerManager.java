package app.tordaria.shown;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.SubtitleView;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.video.VideoSize;
import com.zalsaro.renderView.SurfaceRenderView;
import com.zalsaro.renderView.TextureRenderView;
import com.zalsaro.signlePlayer.VideoView;

import app.player.control.MediaSourceHelper;
import app.player.gesture.WindowType;
import app.player.manager.PlayerSession;

/**
 * The one ExoPlayer shared by the tablet VideoViews (com.zalsaro.signlePlayer): setConfig says what
 * to play, a view attaches itself, init builds the player once, and prepare hands a new render view
 * and subtitle view to the attached view through OnViewAttachedListener. A view in a TINY window
 * takes the running playback over without preparing it again.
 */
public class PlayerManager implements PlayerSession {
    private static final PlayerManager instance = new PlayerManager();
    private SimpleExoPlayer player;
    private DefaultTrackSelector trackSelector;
    private Context context;
    private PlayerConfig config;
    private VideoView activeVideoView;
    private OnViewAttachedListener viewAttachedListener;
    private View renderView;
    private SubtitleView subtitleView;
    private long startPosition;
    private boolean autoPlay = true;
    /** Set by reset: the player is being handed to another view and serves none until prepared. */
    private boolean handingOver;

    public static PlayerManager getInstance() {
        return instance;
    }

    public void setConfig(PlayerConfig config) {
        this.config = config;
    }

    public PlayerConfig getConfig() {
        return config;
    }

    /** Starts playback as soon as prepare has the media, even when the view asks for no start. */
    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public SimpleExoPlayer getPlayer() {
        return player;
    }

    public void attachView(VideoView videoView) {
        this.activeVideoView = videoView;
    }

    public VideoView getActiveVideoView() {
        return activeVideoView;
    }

    /** The view gives the player up: it no longer receives render views. */
    public void detach() {
        viewAttachedListener = null;
    }

    public void setViewAttachedListener(OnViewAttachedListener listener) {
        this.viewAttachedListener = listener;
    }

    /** Builds the player once; returns at once while one exists. */
    public void init(Context context) {
        if (player != null) return;
        this.context = context;
        trackSelector = new DefaultTrackSelector(context, new AdaptiveTrackSelection.Factory());
        player = new SimpleExoPlayer.Builder(context, new DefaultRenderersFactory(context))
                .setTrackSelector(trackSelector)
                .setBandwidthMeter(new DefaultBandwidthMeter.Builder(context).build())
                .build();
        player.addListener(new Player.Listener() {
            @Override
            public void onVideoSizeChanged(VideoSize videoSize) {
                if (renderView instanceof SurfaceRenderView) {
                    ((SurfaceRenderView) renderView).setVideoSize(videoSize.width, videoSize.height);
                } else if (renderView instanceof TextureRenderView) {
                    ((TextureRenderView) renderView).setVideoSize(videoSize.width, videoSize.height);
                }
            }
        });
    }

    /**
     * Gives the attached view a new render view and subtitle view, then prepares the configured
     * stream from the start position. For a view in a TINY window the running media is kept.
     */
    public void prepare(boolean autoStart) {
        if (player == null || config == null || config.getUrl() == null) return;
        handingOver = false;
        if (renderView instanceof SurfaceRenderView) {
            player.clearVideoSurfaceView((SurfaceRenderView) renderView);
        } else if (renderView instanceof TextureRenderView) {
            player.clearVideoTextureView((TextureRenderView) renderView);
        }
        if (subtitleView != null) {
            player.removeTextOutput(subtitleView);
        }
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        if (MediaSourceHelper.getContentType(config.getUrl()) == C.TYPE_DASH) {
            SurfaceRenderView surfaceView = new SurfaceRenderView(context);
            surfaceView.setLayoutParams(params);
            player.setVideoSurfaceView(surfaceView);
            renderView = surfaceView;
        } else {
            TextureRenderView textureView = new TextureRenderView(context);
            textureView.setLayoutParams(params);
            player.setVideoTextureView(textureView);
            renderView = textureView;
        }
        subtitleView = new SubtitleView(context);
        player.addTextOutput(subtitleView);
        if (viewAttachedListener != null) {
            viewAttachedListener.onViewAttached(renderView, subtitleView);
        }
        if (activeVideoView != null && activeVideoView.getWindowType() == WindowType.TINY) return;
        MediaSource mediaSource = MediaSourceHelper.createMediaSource2(config.getUrl(), context,
                config.getKeyUrl(), config.getCodec(), false, config.getDrmAuthUrl());
        player.setMediaSource(mediaSource, startPosition);
        player.prepare();
        player.setPlayWhenReady(autoStart || autoPlay);
    }

    public boolean isPrepared() {
        return player != null && player.getPlaybackState() != Player.STATE_IDLE;
    }

    public boolean isReady() {
        return player != null && player.getPlaybackState() == Player.STATE_READY;
    }

    /** True while no view can be served: there is no player, or reset handed it over. */
    public boolean isInUse() {
        return player == null || handingOver;
    }

    public boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    public void play() {
        if (player != null) player.setPlayWhenReady(true);
    }

    public void pause() {
        if (player != null) player.setPlayWhenReady(false);
    }

    public void stop() {
        if (player != null) player.stop();
    }

    public void retry() {
        if (player != null) player.prepare();
    }

    @Override
    public void seekTo(long positionMs) {
        if (player != null) player.seekTo(positionMs);
    }

    /** Where the next prepare starts, in ms. */
    public void setStartPosition(long startPosition) {
        this.startPosition = startPosition;
    }

    /** Starts the hand-over to another view: the next prepare starts from the beginning. */
    public void reset() {
        handingOver = true;
        startPosition = 0;
    }

    public long getCurrentPosition() {
        return player == null ? 0 : player.getCurrentPosition();
    }

    /** The playback position, or with no player the position the next prepare starts at. */
    public long getPosition() {
        return player == null ? startPosition : player.getCurrentPosition();
    }

    public long getBufferedPosition() {
        return player == null ? 0 : player.getBufferedPosition();
    }

    public long getDuration() {
        return player == null ? 0 : Math.max(0, player.getDuration());
    }

    public void setMuted(boolean muted) {
        if (player != null) player.setVolume(muted ? 0f : 1f);
    }

    public void setSubtitleLanguage(String language) {
        if (trackSelector != null) {
            trackSelector.setParameters(trackSelector.buildUponParameters().setPreferredTextLanguage(language));
        }
    }

    /** Drops the player; init builds a new one. */
    public void release() {
        if (player == null) return;
        if (subtitleView != null) {
            player.removeTextOutput(subtitleView);
        }
        player.stop();
        player.release();
        player = null;
        trackSelector = null;
        renderView = null;
        subtitleView = null;
    }

    public interface OnViewAttachedListener {
        void onViewAttached(View videoSurfaceView, SubtitleView subtitleView);
    }
}
