/*
 * Hosts one shared player, owned by the VideoManager singleton, and moves an inner container
 * between three places: this view, the activity's content view for full screen, and a small
 * bottom-right window. bindPlayer registers this view with VideoManager, attaches a
 * PlaybackListener and wires gestures, so it must run before the player callbacks (onBuffering,
 * onReady, onError, onEnded) can arrive. Those callbacks drive the loading bar, the keep-screen-on
 * flag, progress ticks and the end-of-playback flow. A Handler loop on message 1 polls the
 * position every 250 ms while playing. The static fullScreen flag, the isPaused/isUserPaused pair
 * and windowType are shared state that most methods read before acting.
 */
package com.zalsaro.mobile.player.player.signlePlayer;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.source.BehindLiveWindowException;
import com.google.android.exoplayer2.ui.SubtitleView;
import com.sdmc.xmedia.elements.ElementEpisodeInfo;
import com.zalsaro.common.util.LogUtil;
import com.zalsaro.common.util.UserInfoUtils;
import com.zalsaro.mobile.R;
import com.zalsaro.player.PlayerControlView;
import com.zalsaro.network.viewModel.TordaRiaViewModel;

import app.api.ToastUtils;
import app.tv.player.feature.util.capture.CaptureHelper;
import app.tv.player.feature.widget.dialog.TinyHelper;
import app.tv.player.feature.widget.dialog.ad.AdController;
import app.tv.player.feature.widget.dialog.callback.CaptureCallback;
import app.api.DensityUtils;
import app.player.control.GestureController;
import app.player.control.PlayDurationTracker;
import app.player.control.PlaybackHelper;
import com.media.player.PlaybackListener;
import app.player.control.SystemUiHelper;
import app.tv.player.playback.core.control.TinyWindowController;
import app.player.error.PlayError;
import app.player.listener.PlayControlListener;
import app.core.player.ui.widget.callback.PlayerGestureCallback;
import com.media.listener.PlayerStateListener;
import app.player.manager.ShownListener;
import app.player.manager.VideoData;
import app.player.manager.VideoManager;
import app.player.manager.VideoViewFilter;
import app.player.manager.VideoViewListener;
import app.player.gesture.WindowType;

import java.util.List;

public class VideoView extends FrameLayout implements PlayerStateListener {

    /**
     * Static, so all VideoView instances share it; enterFullScreen sets it and only the portrait
     * branch of setOrientation clears it, while onBack, onAdAction and isFullScreenMode read it.
     */
    public static boolean fullScreen;
    public OnTimeShiftSeekListener timeShiftSeekListener;
    public OnVodPlayEndListener vodPlayEndListener;
    public OnShareClickListener shareClickListener;
    public OnPlayingAdStartListener playingAdStartListener;
    /**
     * Pixel width of the small window, set in init from 190dp; enterTinyWindow derives the height
     * from it.
     */
    public int tinyWidth;
    public TinyWindowController tinyController;
    public OnPlaceholderClickListener placeholderClickListener;
    public OnTinyWindowDoubleClickListener tinyWindowDoubleClickListener;
    public OnPlayErrorListener playErrorListener;
    public View overlayView;
    public PlayerControlView controlView;
    public AdController adController;
    /**
     * Set when the user pauses through the controls or a double tap; while true, resumePlayback
     * clears isPaused but does not call play, so automatic resumes cannot override a user pause.
     */
    public boolean isUserPaused;
    public PlaybackHelper progressHelper;
    public ProgressBar loadingProgressBar;
    public PlaybackListener eventListener;
    public SubtitleView subtitleView;
    public GestureController gestureController;
    /**
     * Parent of the render surface (index 0), subtitles (index 1), control view, loading bar and
     * slide menu; this container, not the VideoView, is what gets moved for full screen and the
     * small window.
     */
    public FrameLayout containerLayout;
    public TinyHelper tinyHelper;
    public CaptureHelper captureHelper;
    public VideoViewListener windowDetachedListener;
    public ShownListener shortVideoShownListener;
    public View slideMenuView;
    /**
     * Passed unchanged as the second argument to timeShiftSeekListener when a time-shift seek
     * happens.
     */
    public int currentIndex;
    public List<ElementEpisodeInfo> episodes;
    /**
     * Position of the current item in episodes; playNextEpisodeIfAny asks the listener for
     * episodeIndex + 1.
     */
    public int episodeIndex;
    public VideoData data;
    /**
     * Set by pausePlayback and cleared by resumePlayback; seek and resumePlayerWindow return early
     * while it is true.
     */
    public boolean isPaused;
    /**
     * Compared against "TIME SHIFT", "LIVE" and "EMPTY"; starting as an empty string lets those
     * equals calls run before a type is applied.
     */
    public String videoType = "";
    public OnCatchUpStateChangeListener catchUpStateListener;
    public OnCollectStateChangeListener collectStateListener;
    public OnPlayNextEpisodeListener playNextEpisodeListener;
    public String placeholderText = "";
    /**
     * Chooses the layout path: TINY restores the corner window on portrait, and bindPlayer only
     * creates gestures for NORMAL, FULLSCREEN and LIST.
     */
    public WindowType windowType = WindowType.NORMAL;
    /**
     * With this default filter accept returns false, so isSameWindow returns false until
     * setComparator installs another filter.
     */
    public VideoViewFilter comparator = new VideoViewFilter() {
        @Override
        public boolean accept(VideoView view) {
            return false;
        }
    };
    /**
     * Message 1 is the progress tick; the handler is created with no Looper argument, so it is
     * bound to the Looper of the thread that builds the view.
     */
    @SuppressLint("HandlerLeak")
    public final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Ticks only run while a player exists and is playing; once that fails no new tick is
            // posted, so the chain stops until startProgressUpdates sends message 1 again.
            if (msg.what == 1 && VideoManager.getInstance().getPlayer() != null && VideoManager.getInstance().isPlaying()) {
                controlView.setSecondaryProgress(VideoManager.getInstance().getBufferedPosition());
                // Time-shift content refreshes its own seek bar instead of taking the raw playback
                // position.
                if (controlView.getVideoType().equals("TIME SHIFT")) {
                    controlView.refreshSeekBar();
                } else {
                    controlView.setProgress(VideoManager.getInstance().getPlaybackPosition());
                }

                // Clearing pending ticks before posting keeps a single 250 ms chain even when
                // startProgressUpdates also posted one.
                handler.removeMessages(1);
                handler.sendEmptyMessageDelayed(1, 250L);

                // 播放过半时通知一次
                if (playingAdStartListener != null && VideoManager.getInstance().getCurrentPosition() >= VideoManager.getInstance().getDuration() / 2L) {
                    playingAdStartListener.onPlayingAdStart();
                    playingAdStartListener = null;
                }
            }
        }
    };

    public VideoView(Context context) {
        this(context, null);
    }

    public VideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PlayerView);
        int typedArrayCount = typedArray.getIndexCount();
        for (int i = 0; i < typedArrayCount; ++i) {
            int arrt = typedArray.getIndex(i);
            if (arrt == R.styleable.PlayerView_normal_hide_loading) {
                typedArray.getBoolean(arrt, false);
            }
        }
        // The array is recycled before init so it is released whatever init does.
        typedArray.recycle();
        // Every constructor reaches this through the this(...) chain, so the container, control
        // view and loading bar exist once construction ends.
        init(context);
    }

    public interface OnPlayErrorListener {
        void onPlayError(String msg);
    }

    /**
     * Only source errors are examined. The whole cause chain is walked, so a
     * BehindLiveWindowException nested at any depth counts.
     */
    public static boolean isBehindLiveWindow(ExoPlaybackException error) {
        if (error.type != ExoPlaybackException.TYPE_SOURCE) {
            return false;
        }
        Throwable cause = error.getCause();
        while (cause != null) {
            if (cause instanceof BehindLiveWindowException) {
                return true;
            }
            cause = cause.getCause();
        }
        return false;
    }

    /**
     * Before notifying, reports the watch position in whole seconds, for example 95,400 ms becomes
     * 95; nothing is reported or notified when no listener is set.
     */
    private void handlePlaceholderClick() {
        if (placeholderClickListener != null) {
            if (VideoManager.getInstance() != null && VideoManager.getInstance().getVideoData() != null) {
                // 上报播放进度
                new TordaRiaViewModel().postTordaRiaWatchRecord(VideoManager.getInstance().getVideoData().getScheduleId(), VideoManager.getInstance().getCurrentPosition() / 1000L, "tordaria");
            }
            placeholderClickListener.onPlaceholderClick();
        }
    }

    /**
     * Unwraps nested ContextWrappers recursively until an Activity is found and returns null if
     * none is; most callers dereference the result directly, so the view needs an Activity-backed
     * context.
     */
    public final Activity getActivity(Context context) {
        Activity activity = null;
        if (context != null) {
            if (context instanceof Activity) {
                activity = (Activity) context;
            } else if (context instanceof ContextWrapper) {
                activity = getActivity(((ContextWrapper) context).getBaseContext());
            }
        }
        return activity;
    }

    /**
     * Centred, wrap-content spinner added last in init, so it draws above the control view inside
     * the container.
     */
    public final void addLoadingProgressBar() {
        loadingProgressBar = new ProgressBar(getContext());
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        loadingProgressBar.setLayoutParams(params);
        containerLayout.addView(loadingProgressBar);
    }

    /**
     * Index 0 puts the surface beneath the control view and other children; the earlier removal
     * happens only when isSameWindow returns true.
     */
    public void setOverlayView(View overlayView) {
        if (overlayView != null && isSameWindow()) {
            containerLayout.removeView(overlayView);
        }
        // 添加到容器布局的底部
        containerLayout.addView(overlayView, 0);
        this.overlayView = overlayView;
    }

    /**
     * Re-adding at index 1 puts subtitles just above the surface from setOverlayView, which
     * onRenderViewReady calls first; subtitleView is only updated when isSameWindow returns true.
     */
    public final void setSubtitle(SubtitleView v) {
        if (v != null && isSameWindow()) {
            subtitleView = v;
        }
        containerLayout.removeView(v);
        containerLayout.addView(v, 1);
    }

    public void syncOrientation() {
        // Reads the current configuration rather than the fullScreen flag; orientations other than
        // landscape and portrait change nothing.
        int orientation = getResources().getConfiguration().orientation;
        // Toggles: in landscape it requests portrait, which leaves full screen; in portrait it
        // requests landscape, which enters it.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // 横屏，执行与横屏相关的操作
            setOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            // 竖屏，执行与竖屏相关的操作
            setOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    /**
     * Animates translationX from where the menu is now to 0 to show it, or to its width to push it
     * fully off the right edge, over 300 ms; slideMenuView must be set.
     */
    public final void animateSlideMenu(boolean show) {
        ValueAnimator animator;
        if (show) {
            animator = ValueAnimator.ofFloat(slideMenuView.getTranslationX(), 0f);// 滑动呼出
        } else {
            animator = ValueAnimator.ofFloat(slideMenuView.getTranslationX(), slideMenuView.getWidth() / 1f); // 向右滑动隐藏
        }
        animator.setDuration(300); // 动画时长 300ms
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addUpdateListener(animation -> {
            float value = (Float) animation.getAnimatedValue();
            slideMenuView.setTranslationX(value);
            // The last animated value equals the end value exactly, so for a 400 px menu the frame
            // at 400.0 makes it GONE; showing never matches this, since it ends at 0.
            if (value == slideMenuView.getWidth()) { // 完全滑出
                slideMenuView.setVisibility(View.GONE); // 真正隐藏
            }
        });
        animator.start();
    }

    /**
     * Capture is refused for a SurfaceView overlay; the CaptureHelper is created once and reused
     * by shareFrame. A failure resets the helper and resumes, success toasts and resumes, and a
     * cancel pauses playback.
     */
    public final void saveFrame() {
        if (overlayView instanceof SurfaceView) {
            ToastUtils.showToast("not support current video", getContext());
            return;
        }
        if (captureHelper == null) {
            captureHelper = new CaptureHelper(getContext());
        }
        captureHelper.save(overlayView, new CaptureCallback() {
            @Override
            public void onError() {
                captureHelper.reset();
                resumePlayback(); // 恢复播放
            }

            @Override
            public void onSuccess() {
                ToastUtils.showToast("Save Success", getContext());
                resumePlayback(); // 恢复播放
            }

            @Override
            public void onCancel() {
                pausePlayback(); // 暂停播放
            }
        });
    }

    /**
     * Shared teardown for stopPlayback, detachPlayer, onEnded and handlePlayError: gestures are
     * disabled, the manager forgets this view, then the player is released.
     */
    public final void releaseResources() {
        if (gestureController != null) {
            gestureController.disableGestures();
        }
        VideoManager.getInstance().clearVideoView();
        VideoManager.getInstance().release();
    }

    /**
     * The container is removed from both possible parents first, because a View can only have one
     * parent, then added to android.R.id.content at match-parent size so it covers the activity
     * content.
     */
    public void enterFullScreen() {
        removeView(containerLayout);
        ViewGroup decorView = (ViewGroup) getActivity(getContext()).findViewById(android.R.id.content);
        decorView.removeView(containerLayout);
        controlView.unlockControls();
        // fullScreen is set before updateGestureState, which re-enables gestures for the new
        // layout.
        fullScreen = true;

        // 全屏模式：覆盖整个屏幕
        LayoutParams params = new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT
        );

        decorView.addView(containerLayout, params);

        updateGestureState();
    }

    /**
     * Reverses enterFullScreen but leaves the fullScreen flag alone; the portrait branch of
     * setOrientation clears it before calling here.
     */
    public void exitFullScreen() {
        removeView(containerLayout); // 移除 containerLayout

        // 获取父布局并移除
        ((ViewGroup) getActivity(getContext()).findViewById(android.R.id.content)).removeView(containerLayout);

        // 非全屏模式：恢复初始布局
        LayoutParams params = new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT
        );

        addView(containerLayout, params); // 重新添加到 VideoView
    }

    /**
     * Detaches the container from both possible parents and re-adds it to the content view as a
     * small window anchored bottom-right.
     */
    public final void enterTinyWindow() {
        removeView(containerLayout);
        ViewGroup decorView = (ViewGroup) getActivity(getContext()).findViewById(android.R.id.content);
        containerLayout.setId(21);
        decorView.removeView(containerLayout);

        // Height is width × 0.5625, truncated: a 570 px width gives 320.625, so 320 px.
        int tinyHeight = (int) (tinyWidth * 0.5625f); // 16:9 比例
        LogUtil.e(">>>>>tinyWidth", tinyWidth + "");
        LayoutParams params = new LayoutParams(
                tinyWidth, tinyHeight
        );

        params.gravity = Gravity.BOTTOM | Gravity.RIGHT; // 设置位置为右下角
        // The bottom margin of 58dp lifts the small window above the bottom edge of the content
        // view.
        params.setMargins(0, 0, 0, DensityUtils.dp2px(getContext(), 58.0F));
        // If the container still has a parent after both removals, adding it would fail, so this
        // reports it with a clear message instead.
        if (containerLayout.getParent() != null) {
            throw new IllegalStateException(
                    "The specified VideoView already has a parent. " +
                            "You must call removeView() on the VideoView's parent first."
            );
        }

        // Controls are locked while in the small window; enterFullScreen unlocks them.
        controlView.lockControls();
        decorView.addView(containerLayout, params);
    }

    /**
     * Going through setOrientation with portrait both rotates the activity and clears fullScreen
     * while restoring the inline or small-window layout.
     */
    public void exitFullScreenIfNeeded() {
        if (this.isFullScreenMode()) {
            this.setOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /**
     * Binds without playWhenReady; callers start playback afterwards with resumePlayerWindow.
     */
    public void initPlayer() {
        this.bindPlayer(false);
    }

    /**
     * Ignored while paused; otherwise seeks, starts playing and restarts the progress ticks.
     */
    public final void seek(long position) {
        if (this.isPaused) {
            return;
        }
        VideoManager.getInstance().seekTo(position);
        VideoManager.getInstance().play();
        this.startProgressUpdates();
        isPaused = false;
    }

    public void stopPlayback() {
        // Ticks are stopped first so the handler does not poll a player that is being stopped, and
        // full screen is left while the container can still be moved back.
        this.stopProgressUpdates();
        this.exitFullScreenIfNeeded();

        VideoManager.getInstance().stop();
        if (overlayView != null) {
            containerLayout.removeView(this.overlayView);
        }

        if (controlView != null) {
            this.controlView.showRentalState();
        }

        // Not null-checked here, since init always creates the loading bar.
        this.loadingProgressBar.setVisibility(View.GONE);

        // Release comes last, after the view no longer shows the surface.
        this.releaseResources();
    }

    /**
     * Placeholder with an empty duration and "0" as its last argument; its click goes through
     * handlePlaceholderClick, which also reports watch progress.
     */
    public void showPlaceholder(String coverUrl, String title) {
        this.controlView.showPlaceholder(coverUrl, title, "", "0");
        this.controlView.setOnPlaceholderClickListener(() -> {
            this.handlePlaceholderClick();
        });
        if (loadingProgressBar != null) {
            this.loadingProgressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Same placeholder with caller-supplied duration and subtitle, but clicks only notify the
     * listener without reporting progress.
     */
    public void showPlaceholderWithUrls(String coverUrl, String title, String duration, String subtitle) {
        this.controlView.showPlaceholder(coverUrl, title, duration, subtitle);
        this.controlView.setOnPlaceholderClickListener(() -> {
            this.handleAltPlaceholderClick();
        });
        if (loadingProgressBar != null) {
            this.loadingProgressBar.setVisibility(View.GONE);
        }
    }

    private void handleAltPlaceholderClick() {
        if (placeholderClickListener != null) {
            placeholderClickListener.onPlaceholderClick();
        }
    }

    /**
     * When this view matches the manager's current view and that view is in the small window, this
     * one takes over playback inline.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        if (this.shortVideoShownListener != null) {
            this.shortVideoShownListener.onShown();
        }

        VideoView v = VideoManager.getInstance().getVideoView();
        if (this.isSameWindow() && v != null) {
            // windowType is TINY while initPlayer runs, so bindPlayer skips creating a gesture
            // controller; it is switched to LIST only afterwards.
            if (v.getWindowType() == WindowType.TINY) {
                this.setWindowType(WindowType.TINY);
                // The manager's reference is cleared before initPlayer, which registers this view
                // in its place.
                VideoManager.getInstance().clearVideoView();
                if (!VideoManager.getInstance().isReady()) {
                    this.loadingProgressBar.setVisibility(View.VISIBLE);
                }

                this.initPlayer();
                this.resumePlayerWindow();
                this.setWindowType(WindowType.LIST);
                this.startProgressUpdates();

                // The duration is pushed straight away because the player may already be ready, in
                // which case onReady might not run again.
                this.controlView.setDuration(VideoManager.getInstance().getDuration());
                this.controlView.setPlaceholderVisible(View.GONE);
            }
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Hands this view to the listener only when it matches the manager's window and is not
        // full screen; in full screen the container lives in the content view, not inside this
        // view.
        if (this.windowDetachedListener != null && this.isSameWindow() && !this.isFullScreenMode()) {
            this.windowDetachedListener.onVideoViewReady(this);
        }
    }

    public WindowType getWindowType() {
        return windowType;
    }

    public void setWindowType(WindowType windowType) {
        this.windowType = windowType;
    }

    /**
     * Stores the type used by onError, onEnded, onSeekTo and updateGestureState, and hides the
     * fail-back control for list items.
     */
    public void applyVideoType(String videoType, boolean isPlayLive) {
        this.videoType = videoType;

        this.controlView.setFailBackHidden(this.getWindowType() == WindowType.LIST);

        this.controlView.setVideoTypeWithLive(videoType, isPlayLive);

        // Time-shift ticks start right away because the handler refreshes the seek bar for that
        // type.
        if (videoType.equals("TIME SHIFT")) {
            this.startProgressUpdates();
        }
    }

    /**
     * Refuses a SurfaceView overlay like saveFrame, starts the share, then pauses playback;
     * success clears the helper and resumes, an error only resumes, and a cancel leaves playback
     * paused.
     */
    public final void shareFrame() {
        if (overlayView instanceof SurfaceView) {
            ToastUtils.showToast("not support current video", getContext());
            return;
        }
        if (captureHelper == null) {
            captureHelper = new CaptureHelper(getContext());
        }
        captureHelper.share(this.overlayView, new CaptureCallback() {
            @Override
            public void onError() {
                resumePlayback(); // 恢复播放
            }

            @Override
            public void onSuccess() {
                captureHelper.clear();
                resumePlayback(); // 恢复播放
            }

            @Override
            public void onCancel() {
            }
        });

        this.pausePlayback();
    }

    /**
     * Returns while paused; otherwise plays and keeps the screen on.
     */
    public void resumePlayerWindow() {
        if (this.isPaused) {
            return;
        }
        VideoManager.getInstance().play();
        this.isPaused = false;
        getActivity(this.getContext()).getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * Order matters: windowType becomes TINY before enterTinyWindow and initPlayer, so bindPlayer
     * skips gestures and later portrait changes restore the small window.
     */
    public void enterTinyWindowMode() {
        // If the player is already ready no buffering callback will hide these, so they are hidden
        // here.
        if (VideoManager.getInstance().isReady()) {
            this.loadingProgressBar.setVisibility(View.GONE);
            this.controlView.setPlaceholderVisible(View.GONE);
        }

        this.setWindowType(WindowType.TINY);
        this.enterTinyWindow();

        this.initPlayer();
        this.resumePlayerWindow();
        this.startProgressUpdates();
        this.controlView.setDuration(VideoManager.getInstance().getDuration());
    }

    public void setComparator(VideoViewFilter comparator) {
        this.comparator = comparator;
    }

    public VideoViewFilter getComparator() {
        return comparator;
    }

    public void setData(VideoData data) {
        this.data = data;
    }

    public void setLiveCollectState(boolean collected) {
        this.controlView.setCollectState(collected);
    }

    public void setOnCatchUpStateChangeListener(VideoView.OnCatchUpStateChangeListener listener) {
        this.catchUpStateListener = listener;
    }

    public void setOnCollectStateChangeListener(VideoView.OnCollectStateChangeListener listener) {
        this.collectStateListener = listener;
    }

    public interface OnCollectStateChangeListener {
        void onCollectStateChange(boolean isCollected);
    }

    public interface OnCatchUpStateChangeListener {
        void onCatchUpStateChange();
    }

    public void setOnPlaceholderClickListener(VideoView.OnPlaceholderClickListener listener) {
        this.placeholderClickListener = listener;
    }

    public interface OnPlaceholderClickListener {
        void onPlaceholderClick();
    }

    public void setOnPlayErrorListener(VideoView.OnPlayErrorListener listener) {
        this.playErrorListener = listener;
    }

    public void setOnPlayNextEpisodeListener(VideoView.OnPlayNextEpisodeListener listener) {
        this.playNextEpisodeListener = listener;
    }

    public void setOnPlayingAdStartListener(VideoView.OnPlayingAdStartListener listener) {
        this.playingAdStartListener = listener;
    }

    public interface OnPlayingAdStartListener {
        void onPlayingAdStart();
    }

    public void setOnShareClickListener(VideoView.OnShareClickListener listener) {
        this.shareClickListener = listener;
    }

    public void setOnShortVideoShownListener(ShownListener listener) {
        this.shortVideoShownListener = listener;
    }

    public void setOnTimeShiftSeekListener(VideoView.OnTimeShiftSeekListener listener) {
        this.timeShiftSeekListener = listener;
    }

    public void setOnTinyWindowDoubleClickListener(VideoView.OnTinyWindowDoubleClickListener listener) {
        this.tinyWindowDoubleClickListener = listener;
    }

    public void setOnTrafficConfirmClickListener(VideoView.OnTrafficConfirmClickListener listener) {
    }

    public void setOnVodPlayEndListener(VideoView.OnVodPlayEndListener listener) {
        this.vodPlayEndListener = listener;
    }

    public void setOnWindowDetachedListener(VideoViewListener listener) {
        this.windowDetachedListener = listener;
    }

    /**
     * Added to this view directly, not to containerLayout, so it does not move when the container
     * is reparented.
     */
    public void setPlayerControlView(PlayerControlView playerControlView) {
        this.controlView = playerControlView;
        addView(playerControlView);
    }

    /**
     * Replaces any previous menu and starts the new one off-screen to the right by its own width,
     * hidden until an edge scroll or animateSlideMenu shows it.
     */
    public void setSlideMenuView(View slideMenuView) {
        this.containerLayout.removeView(this.slideMenuView);
        this.slideMenuView = slideMenuView;
        slideMenuView.setTranslationX(slideMenuView.getWidth());
        this.slideMenuView.setVisibility(View.GONE);
        this.containerLayout.addView(slideMenuView);
    }

    public void setVideoTitle(String title) {
        // null and empty titles are both shown as an empty string.
        if (title == null || title.isEmpty()) {
            this.controlView.setVideoTitle("");
        } else {
            this.controlView.setVideoTitle(title);
        }
    }

    public void setVideoType(String type) {
        this.applyVideoType(type, false);
    }

    /**
     * Reports watched time first, while the player still has a position, then removes the surface
     * and subtitles and resets the progress UI before releasing.
     */
    public void detachPlayer() {
        PlayDurationTracker.getInstance().reportCurrentDuration();
        this.stopProgressUpdates();
        if (this.overlayView != null) {
            containerLayout.removeView(this.overlayView);
        }

        if (subtitleView != null) {
            containerLayout.removeView(this.subtitleView);
        }

        this.controlView.resetProgress();

        if (this.loadingProgressBar != null) {
            this.loadingProgressBar.setVisibility(View.GONE);
        }

        this.releaseResources();
        if (progressHelper != null) {
            this.progressHelper.stop();
        }

        // After release the manager may no longer hold a player, so the listener is only removed
        // when one is still there.
        if (VideoManager.getInstance().getPlayer() != null) {
            VideoManager.getInstance().getPlayer().removeListener(eventListener);
        }

        getActivity(getContext()).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * Returns early once a control view exists, so a second call does not build a second
     * container.
     */
    public void init(Context context) {
        if (controlView != null) {
            return;
        }

        this.tinyWidth = DensityUtils.dp2px(this.getContext(), 190.0F);

        this.progressHelper = new PlaybackHelper(context);

        int black = R.color.black;
        this.setBackgroundColor(this.getResources().getColor(black));
        this.controlView = new PlayerControlView(context);

        new SystemUiHelper(this.getContext());
        // Each control action is translated into calls on this view, the manager or one of the
        // public listeners.
        this.controlView.setPlayControlListener(new PlayControlListener() {

            @Override
            public void onShare() {
                if (shareClickListener != null) {
                    shareClickListener.onShareClick();
                }
            }

            @Override
            public void onFullScreenChanged(boolean in2GoWatching) {
                syncOrientation();
            }

            @Override
            public void onBack() {
                // In full screen the device is landscape, so syncOrientation requests portrait and
                // leaves full screen; otherwise back closes the activity.
                if (fullScreen) {
                    syncOrientation();
                } else {
                    getActivity(getContext()).finish();
                }
            }

            @Override
            public void onStateAction(int codeError, String error) {
                // Only code 4001 retries, and only with a player present; the state view is hidden
                // and the user pause cleared first so playback can continue.
                if (codeError == 4001 && VideoManager.getInstance().getPlayer() != null) {
                    controlView.setStateViewVisible(false);
                    isUserPaused = false;
                    VideoManager.getInstance().retry();
                }
            }

            @Override
            public void onSeekTo(int position) {
                if ("TIME SHIFT".equals(videoType)) {
                    // The third argument is true when the position (ms) reaches
                    // getTimeShiftDuration() hours; a duration of 2 gives a threshold of
                    // 7,200,000. timeShiftSeekListener must be set for time-shift content.
                    timeShiftSeekListener.onTimeShiftSeek(position, currentIndex, position >= UserInfoUtils.getTimeShiftDuration() * 3600000);
                } else {
                    seek(position);
                }
            }

            // Reads data.getPosition(), so setData must have been called before the small window
            // can be double-clicked.
            public void onTinyWindowClick() {
                if (tinyWindowDoubleClickListener != null) {
                    tinyWindowDoubleClickListener.onTinyWindowDoubleClick(data.getPosition());
                }
            }

            @Override
            public void onReplay() {
                stopAndResetPlayer();
            }

            @Override
            public void onSeekStart() {
                stopProgressUpdates();
            }

            @Override
            public void onCollectChanged(boolean hasCollect) {
                if (collectStateListener != null) {
                    collectStateListener.onCollectStateChange(hasCollect);
                }
            }

            @Override
            public void onCloseTiny() {
                // Reports the position in seconds tagged with the data's type, then unregisters
                // and stops the player before onPlaybackFinishedExit detaches and resets the view.
                new TordaRiaViewModel().postTordaRiaWatchRecord(VideoManager.getInstance().getVideoData().getScheduleId(), VideoManager.getInstance().getCurrentPosition() / 1000L, VideoManager.getInstance().getVideoData().getType());
                VideoManager.getInstance().clearVideoView();
                VideoManager.getInstance().stop();
                onPlaybackFinishedExit();
            }

            public void onHelperAction() {
                if (tinyHelper != null) {
                    tinyHelper.show();
                    throw null;
                }
            }

            public void onFullScreenToggle() {
                syncOrientation();
                enterFullScreen();
            }

            public void onAdAction() {
                if (!fullScreen) {
                    syncOrientation();
                }
                if (adController != null) {
                    adController.release();
                    throw null;
                }
            }

            @Override
            public void onPlayPauseChanged(boolean userPause) {
                // A user pause sets isUserPaused before pausing; a resume clears both flags first,
                // so resumePlayback's isUserPaused check lets play run.
                if (userPause) {
                    isUserPaused = true;
                    pausePlayback();
                } else {
                    isPaused = false;
                    isUserPaused = false;
                    resumePlayback();
                }
            }

            @Override
            public void onTrialEnd() {
                stopPlayback();
            }

            public void onRequestShare() {
                tinyController.share(VideoManager.getInstance().getCurrentPosition(), getContext());
            }

            public void onShareFrame() {
                shareFrame();
                controlView.restoreControls();
            }

            // Unregisters and stops the player, tears the view down, then leaves full screen if it
            // was in it.
            public void onStopAndExit() {
                VideoManager.getInstance().clearVideoView();
                VideoManager.getInstance().stop();
                onPlaybackFinishedExit();
                exitFullScreenIfNeeded();
            }

            public void onSaveFrame() {
                saveFrame();
                controlView.restoreControls();
            }

            public void onLock() {
            }

            public void onUnlock() {
            }
        });
        this.containerLayout = new FrameLayout(this.getContext());
        this.containerLayout.setBackgroundColor(this.getResources().getColor(black));
        this.addView(this.containerLayout);
        this.containerLayout.addView(this.controlView);

        this.addLoadingProgressBar();
    }

    public boolean isSameWindow() {
        return this.comparator.accept(this);
    }

    public void setOrientation(int orientation) {
        // Landscape and reverse landscape enter full screen. Portrait restores either the tiny
        // window or the inline layout. Other values only set the requested orientation.
        this.getActivity(this.getContext()).setRequestedOrientation(orientation);

        switch (orientation) {
            case ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE:
                this.enterFullScreen();
                break;
            case ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE:
                this.enterFullScreen();
                break;
            case ActivityInfo.SCREEN_ORIENTATION_PORTRAIT:
                // Cleared before reparenting, so later isFullScreenMode checks see the inline or
                // small-window state.
                fullScreen = false;
                if (this.tinyHelper != null) {
                    this.tinyHelper.dismiss();
                    throw null;
                }
                if (this.adController != null) {
                    this.adController.hide();
                    throw null;
                }
                if (this.captureHelper != null) {
                    this.captureHelper.hide();
                }
                if (this.slideMenuView != null) {
                    this.slideMenuView.setVisibility(GONE);
                }
                // A TINY view goes back to the corner window; any other type goes back inside this
                // view.
                if (this.getWindowType() == WindowType.TINY) {
                    this.enterTinyWindow();
                } else {
                    this.exitFullScreen();
                }
                break;
        }
        // The control view is told about every requested orientation, including values the switch
        // ignores.
        if (this.controlView != null) {
            this.controlView.onOrientationChanged(orientation);
        }
    }

    /**
     * Removing pending ticks and posting one immediately keeps a single chain; the first tick runs
     * on the handler's next loop pass.
     */
    public void startProgressUpdates() {
        handler.removeMessages(1);
        handler.sendEmptyMessage(1);
    }

    public boolean isFullScreenMode() {
        return fullScreen;
    }

    public void stopProgressUpdates() {
        handler.removeMessages(1);
    }

    /**
     * Clears isPaused but leaves isUserPaused, then asks the manager to start playback again; used
     * for replay and for "EMPTY" items that end.
     */
    public void stopAndResetPlayer() {
        isPaused = false;
        VideoManager.getInstance().startPlayback();
    }

    /**
     * Pause flags are cleared after detaching so a later seek or resumePlayerWindow is not
     * blocked; the instanceof check also rejects null data before the cacheable check.
     */
    public void onPlaybackFinishedExit() {
        this.detachPlayer();
        this.isPaused = false;
        this.isUserPaused = false;
        if (this.data instanceof VideoData && this.data.isCacheable()) {
            this.loadingProgressBar.setVisibility(View.GONE);
            // Cacheable items get their poster placeholder back, with name, duration and quality
            // label taken from the data.
            this.controlView.showPlaceholder(this.data.getPoster(), this.data.getVideoName(), this.data.getDuration(), this.data.getQualityLabel());
        }
    }

    @Override
    public void onIdle() {
        LogUtil.e("VideoView", "ExoPlayer idle!");
    }

    /**
     * Shows the spinner, hides the placeholder and stops the elapsed-time timer; onReady restarts
     * tracking when playback resumes.
     */
    @Override
    public void onBuffering() {
        LogUtil.e("VideoView", "Playback buffering!");

        // 显示缓冲进度条
        this.loadingProgressBar.setVisibility(View.VISIBLE);

        controlView.setPlaceholderVisible(GONE);

        PlayDurationTracker.getInstance().stopElapsedTimer();
        getActivity(getContext()).getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * Starts duration tracking, refreshes gesture locking, restarts ticks and pushes the duration
     * and state to the controls, passing isUserPaused so a user pause is shown as paused.
     */
    @Override
    public void onReady() {
        LogUtil.e("uploadPlayTime", "start");
        LogUtil.e("VideoView", "ExoPlayer ready! ");
        LogUtil.e("VideoView", "ExoPlayer ready! pos: " + VideoManager.getInstance().getPlaybackPosition() + " max: " + VideoManager.getInstance().getDuration());
        // 启动计时器
        PlayDurationTracker.getInstance().startTracking();

        updateGestureState();

        // 启动进度更新
        startProgressUpdates();

        controlView.setDuration(VideoManager.getInstance().getDuration());
        controlView.updateTryCountdown();
        controlView.resetState(VideoManager.getInstance().isReady(), isUserPaused);

        // 隐藏缓冲进度条
        loadingProgressBar.setVisibility(View.GONE);
        if (progressHelper != null) {
            progressHelper.start();
        }
        getActivity(getContext()).getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * Types other than live and time shift get the error view and teardown; live and time shift
     * report the message and try to recover.
     */
    @Override
    public void onError(ExoPlaybackException error) {
        if (!"LIVE".equals(videoType) && !"TIME SHIFT".equals(videoType)) {
            handlePlayError();
        } else {
            if (playErrorListener != null) {
                playErrorListener.onPlayError(error.getMessage());
            }

            // A stream that fell behind the live window is rebuilt with startPlayback instead of
            // retried.
            if (isBehindLiveWindow(error)) {
                if (playErrorListener != null) {
                    playErrorListener.onPlayError("强制初始化播放器重播");
                }

                // 重新初始化player
                VideoManager.getInstance().startPlayback();
            } else {
                if (playErrorListener != null) {
                    playErrorListener.onPlayError("调用内部方法重播");
                }

                // 调用内部方法重试播放
                if (!isPaused) {
                    VideoManager.getInstance().retry();
                }
            }
        }

        LogUtil.e("onPlayError", error.getMessage());
        // Reached on every branch, so an error never leaves the screen forced on.
        getActivity(getContext()).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * End handling in priority order: "EMPTY" restarts, then the next episode, then a one-shot
     * catch-up listener, then teardown for list and small-window views, otherwise the view stops
     * on the restore state.
     */
    @Override
    public void onEnded() {
        LogUtil.e("VideoView", "Playback ended!");
        if (videoType.equals("EMPTY")) {
            stopAndResetPlayer();
            return;
        }
        if (playNextEpisodeIfAny()) {
            return;
        }
        // The catch-up listener is nulled after use, so only the first end after setting it
        // reports duration and resumes.
        if (this.catchUpStateListener != null) {
            // 上报时长
            PlayDurationTracker.getInstance().reportCurrentDuration();
            catchUpStateListener.onCatchUpStateChange();
            resumePlayback();
            catchUpStateListener = null;
        } else {
            // List and small-window items are torn down and return to their placeholder instead of
            // showing the restore state.
            if (getWindowType() == WindowType.LIST || getWindowType() == WindowType.TINY) {
                exitFullScreenIfNeeded();
                VideoManager.getInstance().clearVideoView();
                VideoManager.getInstance().stop();
                onPlaybackFinishedExit();
                return;
            }
            exitFullScreenIfNeeded();

            pausePlayback();
            controlView.showWatchRestoreState();
            releaseResources();

            loadingProgressBar.setVisibility(View.GONE);
            if (this.vodPlayEndListener != null) {
                vodPlayEndListener.onVodPlayEnd();
            }

            if (isFullScreenMode()) {
                if (slideMenuView != null) {
                    slideMenuView.setVisibility(View.VISIBLE);
                    slideMenuView.setTranslationX(0f);
                }
            }
        }
        getActivity(getContext()).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * Needs at least two episodes: with 3 and episodeIndex 1 it asks for index 2 and returns true;
     * with episodeIndex 2 the next index 3 is out of range and it returns false. It returns true
     * even without a listener, so onEnded stops there.
     */
    public boolean playNextEpisodeIfAny() {
        if (this.episodes != null && this.episodes.size() > 1) {
            int nextIndex = this.episodeIndex + 1;
            if (nextIndex >= this.episodes.size()) {
                return false;
            } else {
                if (playNextEpisodeListener != null) {
                    playNextEpisodeListener.onPlayNextEpisode(nextIndex);
                }
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Marks the pause before stopping ticks and the player, stops the elapsed timer, informs the
     * tiny controller and lets the screen turn off.
     */
    public void pausePlayback() {
        isPaused = true;
        this.stopProgressUpdates();
        VideoManager.getInstance().pause();
        this.controlView.setCollectChecked(isUserPaused);

        PlayDurationTracker.getInstance().stopElapsedTimer();
        // 更新播放状态
        if (tinyController != null) {
            this.tinyController.onPause();
        }
        getActivity(getContext()).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * isPaused is always cleared, but play, the tiny controller resume and keep-screen-on only
     * happen when the user has not paused.
     */
    public void resumePlayback() {
        isPaused = false;
        if (!isUserPaused) {
            VideoManager.getInstance().play();

            if (tinyController != null) {
                this.tinyController.onResume();
            }
            getActivity(getContext()).getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    /**
     * Stops ticks, shows the normal error state, leaves full screen and releases the player.
     */
    public void handlePlayError() {
        stopProgressUpdates();
        if (controlView != null) {
            this.controlView.setPlayError(PlayError.ERROR_NORMAL);
        }

        // 隐藏加载指示
        this.loadingProgressBar.setVisibility(View.GONE);

        exitFullScreenIfNeeded();

        releaseResources();
        getActivity(getContext()).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    public long getDuration() {
        return VideoManager.getInstance().getDuration();
    }

    public VideoData getData() {
        return this.data;
    }

    public PlayerControlView getControlView() {
        if (controlView == null) {
            new Throwable("playControlView must user in playView init finish");
        }
        return controlView;
    }

    public VideoViewListener getDetachedListener() {
        return windowDetachedListener;
    }

    public ShownListener getShortVideoShownListener() {
        return shortVideoShownListener;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof VideoView && comparator.accept(this);
    }

    /**
     * Gestures are locked for live and time-shift content, compared ignoring case, then enabled;
     * this does nothing until bindPlayer creates a controller.
     */
    public final void updateGestureState() {
        if (gestureController == null) return;
        gestureController.setLocked(videoType.equalsIgnoreCase("LIVE") || videoType.equalsIgnoreCase("TIME SHIFT"));

        gestureController.enableGestures();
    }

    public interface OnPlayNextEpisodeListener {
        void onPlayNextEpisode(int nextIndex);
    }

    public interface OnVodPlayEndListener {
        void onVodPlayEnd();
    }

    public interface OnTimeShiftSeekListener {
        /**
         * beyondDuration is computed in onSeekTo as position >= getTimeShiftDuration() hours in
         * ms.
         */
        void onTimeShiftSeek(long position, int currentIndex, boolean beyondDuration);
    }

    public interface OnTinyWindowDoubleClickListener {
        void onTinyWindowDoubleClick(int index);
    }

    public interface OnTrafficConfirmClickListener {
    }

    public interface OnShareClickListener {
        void onShareClick();
    }

    /**
     * The manager learns about this view before init, and a new PlaybackListener is attached on
     * each call so player events reach this view's callbacks.
     */
    public void bindPlayer(boolean playWhenReady) {
        VideoManager.getInstance().setVideoView(this);
        VideoManager.getInstance().init(this.getContext());
        this.eventListener = new PlaybackListener(this);
        VideoManager.getInstance().getPlayer().addListener(this.eventListener);
        VideoManager.getInstance().setRenderViewListener(new VideoManager.RenderViewListener() {
            @Override
            public void onRenderViewReady(View surfaceView, SubtitleView subtitles) {
                // The surface is added before the subtitles so the subtitles can take index 1
                // above it.
                setOverlayView(surfaceView);
                setSubtitle(subtitles);
            }
        });
        if (this.adController != null) {
            this.adController.show();
            throw null;
        }
        // Prepared only after the listener and render callback are in place, so early events and
        // the surface are not missed.
        VideoManager.getInstance().prepare(playWhenReady);

        if (VideoManager.getInstance().isReady()) {
            this.loadingProgressBar.setVisibility(View.GONE);
        }

        // TINY views get no gesture controller, so taps and scrolls in the small window are left
        // to the control view.
        if (this.getWindowType() == WindowType.NORMAL || this.getWindowType() == WindowType.FULLSCREEN || this.getWindowType() == WindowType.LIST) {
            gestureController = new GestureController(getContext(), VideoManager.getInstance().getPlayer());
            gestureController.attach(this.controlView, new PlayerGestureCallback() {
                @Override
                public void onSingleTap() {
                    // A visible menu is closed and the tap consumed; otherwise the controls are
                    // shown again.
                    if (slideMenuView != null && slideMenuView.getVisibility() == VISIBLE) {
                        animateSlideMenu(false);
                        return;
                    }
                    controlView.restoreControls();
                }

                @Override
                public void onSeekEnd(boolean isJump, long seekPos) {
                    // Only a committed jump seeks; either way the gesture overlay is hidden and
                    // ticks restart.
                    if (isJump) {
                        VideoManager.getInstance().seekTo(seekPos);
                        controlView.restartHideTimer();
                    }
                    controlView.hideGestureView();
                    startProgressUpdates();
                }

                @Override
                public void onEdgeScroll(int type, float dx, int direction) {
                    if (slideMenuView == null) return;
                    slideMenuView.setVisibility(View.VISIBLE);
                    // Type 3 uses dx directly and type 4 offsets it by the width: for a 300 px
                    // menu, dx −100 gives 200; results outside 0 to width are ignored.
                    if (type == 3 && dx >= 0 && dx <= slideMenuView.getWidth()) {
                        slideMenuView.setTranslationX(dx);
                    }
                    if (type == 4) {
                        int translateX = (int) (dx + slideMenuView.getWidth());
                        if (translateX >= 0 && translateX <= slideMenuView.getWidth()) {
                            slideMenuView.setTranslationX(translateX);
                        }
                    }
                }

                @Override
                public void onBrightnessChanged(float brightnessPercent) {
                    controlView.setGestureBrightness(brightnessPercent);
                }

                @Override
                public void onScrollEnd(float dx, int region) {
                    if (slideMenuView != null && region == 4) {
                        // The menu opens when |dx| is at least a quarter of its width, otherwise
                        // it closes. The quarter uses integer division: a width of 300 gives 75.
                        animateSlideMenu(!(Math.abs(dx) < slideMenuView.getWidth() / 4));
                    }
                }

                @Override
                public void onSeekChanged(long currentPosition, long seekPosition) {
                    stopProgressUpdates();

                    // Ticks stop so they do not overwrite the seek preview, and a user pause is
                    // lifted so the seek plays.
                    if (isUserPaused) {
                        isUserPaused = false;
                        resumePlayback();
                    }
                    controlView.updateSeekGesture(currentPosition, seekPosition);
                }

                @Override
                public void onVolumeChanged(float volumePercent) {
                    controlView.setGestureVolume(volumePercent);
                }

                @Override
                public void onDoubleTap() {
                    // Toggles on the player's actual state and records it as a user action, so
                    // automatic resumes respect it.
                    if (VideoManager.getInstance().isPlaying()) {
                        isUserPaused = true;
                        pausePlayback();
                    } else {
                        isUserPaused = false;
                        resumePlayback();
                    }
                }

                @Override
                public void onGestureDown() {
                }
            });
        }

        // While loading, gesture locking waits for onReady, which calls updateGestureState.
        if (!VideoManager.getInstance().isLoading()) {
            this.updateGestureState();
        }
    }
}
