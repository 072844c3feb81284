/*
 * Hosts one shared player, reached through PlayerManager's singleton, inside a FrameLayout whose
 * inner container stacks the video surface, the subtitles, a PlayerControlView and a loading
 * spinner. That container moves between three places: this view for inline play, the activity
 * content root for full screen, and a small bottom-right box for the tiny window. Player states
 * reach onReady, onBuffering, onEnded, onError and onIdle through the PlaybackListener that
 * setupPlayback registers, and a Handler polls progress every 250 ms while playing. The
 * constructor's initPlayer must run before anything else, because nearly every method reads
 * controlView, container or loadingBar. setupPlayback attaches to the player and stopPlay detaches
 * again.
 */
package com.zalsaro.signlePlayer;

import static android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AppOpsManager;
import android.app.PendingIntent;
import android.app.PictureInPictureParams;
import android.app.RemoteAction;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.Rational;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.core.os.BuildCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.source.BehindLiveWindowException;
import com.google.android.exoplayer2.ui.SubtitleView;
import com.zalsaro.common.util.LogUtil;
import com.zalsaro.common.util.UserInfoUtils;
import com.zalsaro.network.bean.EpisodeInfo;
import com.zalsaro.network.viewModel.TordaRiaViewModel;
import com.zalsaro.player.PlayerControlView;
import com.zalsaro.player.R;

import app.core.player.ui.widget.callback.PlayerGestureCallback;
import app.player.listener.PlayControlListener;
import com.media.listener.PlayerStateListener;
import app.player.control.GestureController;
import app.player.error.PlayError;
import com.media.player.PlaybackListener;
import app.player.listener.LifecycleListener;
import app.player.listener.PlayReporter;
import app.player.listener.ScreenHelper;
import app.player.listener.ScreenUtils2;
import app.player.listener.StatusBarHelper;
import app.player.manager.OnWindowDetachedListener;
import app.tordaria.shown.PlayerConfig;
import app.tordaria.shown.PlayerManager;
import app.player.manager.PlayerSession;
import app.player.manager.VideoComparator;
import app.tordaria.shown.TordaRiaShownListener;
import app.player.gesture.WindowType;
import app.ui.dialog.EpisodesSelectDialog;
import app.player.setting.SettingsController;

import java.util.ArrayList;
import java.util.List;

/**
 * Implementing PlayerStateListener lets the PlaybackListener built in setupPlayback forward player
 * states here. Implementing LifecycleObserver lets resumePlay, pausePlay and stopPlay run on the
 * host's resume, pause and destroy events once this view is added to a Lifecycle as an observer.
 */
public class VideoView extends FrameLayout implements PlayerStateListener, LifecycleObserver {
    public OnCatchUpStateChangeListener catchUpListener;
    public OnCollectStateChangeListener collectListener;
    public OnPlayNextEpisodeListener nextEpisodeListener;
    public OnTimeShiftSeekListener timeShiftSeekListener;
    public OnTrafficConfirmClickListener trafficListener;
    public OnVodPlayEndListener vodEndListener;
    public OnShareClickListener shareListener;
    public OnPlayingAdStartListener playingAdListener;
    public LifecycleListener lifecycleListener;
    public OnPlaceholderClickListener placeholderClickListener;
    /**
     * Set from onLockClick. While true, exitPipMode returns without changing anything.
     */
    public boolean locked;
    public OnTinyWindowCloseListener tinyWindowCloseListener;
    public OnPlayErrorListener playErrorListener;
    /**
     * Becomes true in enterFullScreen and false in exitFullScreen's callers and resetToPortrait.
     * It drives back handling, exitTinyMode's direction choice and whether detach is reported.
     */
    public boolean fullScreen;
    public View coverView;
    public PlayerControlView controlView;
    public SettingsController videoSource;
    public ScreenHelper screenHelper;
    public ProgressBar loadingBar;
    public PictureInPictureParams.Builder pipParamsBuilder;
    public PlaybackListener playerEventListener;
    public SubtitleView subtitleView;
    public GestureController gestureController;
    /**
     * Inner layer that actually moves between parents. It holds the cover at index 0, subtitles at
     * index 1, the controls, the loading bar and the slide menu.
     */
    public FrameLayout container;
    /**
     * Episode dialog, shown on onEpisodeSelect and dismissed whenever a non-compact view returns
     * to portrait.
     */
    public EpisodesSelectDialog adController;
    public OnWindowDetachedListener detachedListener;
    public TordaRiaShownListener shortVideoShownListener;
    public View slideMenuView;
    /**
     * Passed unchanged to onTimeShiftSeek with every time-shift seek.
     */
    public int timeShiftIndex;
    /**
     * Read by playNextEpisode together with episodeIndex; both are set from outside this class.
     */
    public List<EpisodeInfo> episodes;
    public int episodeIndex;
    public PlayerConfig videoData;
    /**
     * Marks a pause from the user or from lifecycle. While set, seekToSeconds (outside PiP),
     * seekInternal and resumeFromPause do nothing, and onError skips the live retry.
     */
    public boolean userPaused;
    /**
     * Used as a pause-toggle marker rather than a start flag. Callers set it true just before
     * pausePlay and false just before resumePlay. While it is true and PiP is off, resumePlay
     * returns early, so the default true means the first ON_RESUME event does not start playback.
     */
    public boolean playWhenReady = true;
    public String subtitleLanguage = "";
    public TordaRiaViewModel tordaRiaViewModel = new TordaRiaViewModel();
    /**
     * Selects the compact layout: the activity's orientation is never requested, and orientation
     * changes only move the container.
     */
    public boolean compact = false;
    /**
     * pausePlay tries picture-in-picture only while this is true and clears it after one attempt;
     * initPlayer sets it back to true.
     */
    public boolean prepareEnterPip = true;
    /**
     * Compared against "LIVE", "TIME SHIFT", "CLIPS", "CACHE" and "EMPTY" throughout to choose the
     * error, end, back and gesture behaviour.
     */
    public String videoType = "MOVIES";
    public WindowType windowType = WindowType.NORMAL;
    /**
     * The default matches nothing, so isCurrentPlaying and equals both return false until
     * setComparator supplies a real one.
     */
    public VideoComparator comparator = new VideoComparator() {
        @Override
        public boolean matches(VideoView view) {
            return false;
        }
    };

    /**
     * Progress loop driven by message 1. The no-argument Handler binds to the looper of the thread
     * that builds the view. Each tick schedules the next only while a player exists and is
     * playing.
     */
    @SuppressLint("HandlerLeak")
    public final Handler progressHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // Breaking here without scheduling another message ends the polling chain, so
                    // after a pause startProgressUpdates has to restart it.
                    if (PlayerManager.getInstance().getPlayer() == null || !PlayerManager.getInstance().isPlaying()) {
                        break;
                    } else {
                        controlView.setSecondaryProgress(PlayerManager.getInstance().getBufferedPosition());
                        // Time-shift playback refreshes the seek bar itself instead of taking the
                        // player's raw position.
                        if (controlView.getVideoType().equals("TIME SHIFT")) {
                            controlView.refreshSeekBar();
                        } else {
                            controlView.setProgress(PlayerManager.getInstance().getCurrentPosition());
                        }

                        // Removing before sending keeps at most one tick pending, even if
                        // startProgressUpdates queued another in between.
                        progressHandler.removeMessages(1);
                        progressHandler.sendEmptyMessageDelayed(1, 250);
                        //当前视频时间大于总时间的一半广告才可以播放
                        if (playingAdListener != null
                                && PlayerManager.getInstance().getPosition() >= PlayerManager.getInstance().getDuration() / 2) {
                            // The ad listener fires once, because it is nulled right after. For
                            // example, with a duration of 600000 ms it fires on the first tick at
                            // position 300000 or later.
                            playingAdListener.onPlayingAdStart();
                            playingAdListener = null;
                        }
                    }
            }
        }

    };
    /**
     * Holds the result of enterPictureInPictureMode, so it stays false if the system refused;
     * exitPipMode clears it in compact mode.
     */
    public boolean pipMode = false;

    public VideoView(Context context) {
        this(context, null);
    }

    public VideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Reads the PlayerView styleable attributes, then builds the view tree through initPlayer.
     */
    public VideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.PlayerView);
        int indexCount = a.getIndexCount();

        for (int i = 0; i < indexCount; i++) {
            int attrIndex = a.getIndex(i);
            if (attrIndex == R.styleable.PlayerView_normal_hide_loading) {
                a.getBoolean(attrIndex, false);
            }
        }
        a.recycle();
        // initPlayer creates controlView, container and loadingBar, which almost every other
        // method dereferences.
        initPlayer(context);
    }

    /**
     * Only source errors qualify. The cause chain is walked to any depth, so a
     * BehindLiveWindowException wrapped several times still returns true. onError uses this to
     * choose stopping over retrying for live streams.
     */
    public static boolean isBehindLiveWindow(ExoPlaybackException e) {
        if (e.type != ExoPlaybackException.TYPE_SOURCE) {
            return false;
        }
        for (Throwable cause = e.getCause(); cause != null; cause = cause.getCause()) {
            if (cause instanceof BehindLiveWindowException) {
                return true;
            }
        }
        return false;
    }

    public void setData(PlayerConfig data) {
        videoData = data;
    }

    public PlayerConfig getData() {
        return videoData;
    }

    public OnWindowDetachedListener getDetachedListener() {
        return detachedListener;
    }

    public void setOnWindowDetachedListener(OnWindowDetachedListener listener) {
        detachedListener = listener;
    }

    /**
     * The control view is added straight to this view, not to container, so it does not move with
     * the container.
     */
    public void setPlayerControlView(PlayerControlView playerControlView) {
        controlView = playerControlView;
        addView(playerControlView);
    }

    /**
     * The cover goes in at index 0 so the surface sits under the subtitles and controls. Removing
     * it first lets the same surface be inserted again when PlayerManager's attach callback fires
     * a second time.
     */
    public void setCoverView(View cover) {
        if (cover != null) {
            container.removeView(cover);
        }
        container.addView(cover, 0);
        coverView = cover;
    }

    /**
     * The subtitle view goes in at index 1, directly above the cover. The subtitleView field is
     * updated only while this view is the current player, but the view is inserted either way.
     */
    public final void attachSubtitleView(SubtitleView subtitle) {
        if (subtitle != null && isCurrentPlaying()) {
            subtitleView = subtitle;
        }
        container.removeView(subtitle);
        container.addView(subtitle, 1);
    }

    /**
     * Any previous menu is removed first. The new one starts shifted right by its width and
     * hidden, until an edge swipe or onEnded shows it.
     */
    public void setSlideMenuView(View slideMenu) {
        container.removeView(slideMenuView);
        slideMenuView = slideMenu;
        slideMenu.setTranslationX(slideMenu.getWidth());
        slideMenuView.setVisibility(View.GONE);
        container.addView(slideMenu);
    }


    /**
     * Null and empty titles both reach the control view as "".
     */
    public void setVideoTitle(String title) {
        if (title != null && !title.isEmpty()) {
            controlView.setVideoTitle(title);
        } else {
            controlView.setVideoTitle("");
        }
    }

    public void setVideoType(String videoType) {
        applyVideoType(videoType, false);
    }


    /**
     * In full screen the back press is consumed by returning to portrait. A false result tells the
     * caller to handle back itself.
     */
    public boolean handleBackPressed() {
        if (isFullScreen()) {
            toggleOrientation();
            return true;
        }

        return false;
    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    public void setOnVodPlayEndListener(OnVodPlayEndListener listener) {
        vodEndListener = listener;
    }

    public void setOnTrafficConfirmClickListener(OnTrafficConfirmClickListener listener) {
        this.trafficListener = listener;
    }

    public void setOnPlayNextEpisodeListener(OnPlayNextEpisodeListener listener) {
        nextEpisodeListener = listener;
    }

    public void setOnPlayingAdStartListener(OnPlayingAdStartListener listener) {
        playingAdListener = listener;
    }

    public void setOnCatchUpStateChangeListener(OnCatchUpStateChangeListener listener) {
        catchUpListener = listener;
    }

    public void setOnCollectStateChangeListener(OnCollectStateChangeListener listener) {
        collectListener = listener;
    }

    public void setOnPlayErrorListener(OnPlayErrorListener listener) {
        playErrorListener = listener;
    }

    public void setOnTimeShiftSeekListener(OnTimeShiftSeekListener listener) {
        timeShiftSeekListener = listener;
    }

    public void setOnTinyWindowCloseListener(OnTinyWindowCloseListener listener) {
        tinyWindowCloseListener = listener;
    }

    public void setLiveCollectState(boolean collected) {
        controlView.setCollectState(collected);
    }


    public PlayerControlView getControlView() {
        if (controlView == null) {
            new Throwable("playControlView must user in playView init finish");
        }
        return controlView;
    }

    public void setOnShareClickListener(OnShareClickListener listener) {
        this.shareListener = listener;
    }

    public void setOnShortVideoShownListener(TordaRiaShownListener shortVideoShownListener) {
        this.shortVideoShownListener = shortVideoShownListener;
    }

    public TordaRiaShownListener getShortVideoShownListener() {
        return shortVideoShownListener;
    }

    /**
     * Detaches the container from this view and from the content root, then re-adds it to the root
     * as a bottom-right box 260 dp wide in compact mode or 190 dp otherwise. The controls are
     * locked while it is small.
     */
    public final void layoutSmallWindow() {
        removeView(container);
        ViewGroup rootView = (ViewGroup) findActivity(getContext()).findViewById(android.R.id.content);
        container.setId(21);
        rootView.removeView(container);
        int smallWidth = ScreenUtils2.dp2px(getContext(), compact ? 260.0F : 190.0F);
        // Height is kept at 16:9. For example, 380 px wide gives 380 * 9 / 16 = 213.75, truncated
        // to 213 px.
        int smalHeight = (int) (smallWidth * 9 / 16f);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(smallWidth, smalHeight);
        params.gravity = Gravity.BOTTOM | Gravity.RIGHT;
        params.setMargins(0, 0, 0, 0);
        // addView would fail on a parented child anyway; this check turns that case into an
        // explicit IllegalStateException before the controls are locked.
        if (container.getParent() != null) {
            throw new IllegalStateException("The specified VideoView already has a parent. You must call removeView() on the VideoView's parent first.");
        }
        controlView.lockControls();
        rootView.addView(container, params);
    }

    /**
     * In compact mode the activity orientation is left alone and only the container moves.
     * Portrait goes to the tiny box or inline, and every other orientation value enters full
     * screen. The control view is told last, once the layout matches.
     */
    public void updateOrientationMode(int newOrientation, boolean isManual) {
        if (!compact) {
            findActivity(getContext()).setRequestedOrientation(newOrientation);
        }

        if (newOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            if (compact) {
                if (getWindowType() == WindowType.TINY){
                    layoutSmallWindow();
                    fullScreen = false;
                } else{
                    resetToPortrait();
                }
            } else {
                // Non-compact portrait first closes the episode dialog, the settings panels and
                // the slide menu, so no full-screen overlay is left over inline.
                fullScreen = false;
                if (adController != null) {
                    adController.dismiss();
                }
                if (videoSource != null) {
                    videoSource.dismissPanels();
                }
                if (slideMenuView != null) {
                    slideMenuView.setVisibility(View.GONE);
                }
                if (getWindowType() == WindowType.TINY){
                    layoutSmallWindow();
                } else{
                    exitFullScreen();
                }
            }
        } else {
            enterFullScreen();
        }

        if (controlView != null) {
            Log.e(">>>>>>1>>>>>>","currentOrientation: "+newOrientation);
            controlView.onOrientationChanged(newOrientation);
        }
    }

    public void setCompact(boolean compact) {
        this.compact = compact;
    }


    public void setFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
    }

    /**
     * Order matters: polling stops before the shared player is released, and releaseGesture at the
     * end also detaches this view from PlayerManager.
     */
    public void closeVideo() {
        stopProgressUpdates();
        resetToPortrait();
        PlayerManager.getInstance().release();
        if (coverView != null) {
            container.removeView(coverView);
        }
        if (controlView != null) {
            controlView.showRentalState();
        }
        loadingBar.setVisibility(GONE);
        releaseGesture();
    }

    /**
     * Compact mode is handled first by exitTinyMode. Otherwise the current configuration decides:
     * landscape goes to portrait and portrait to landscape, while any other value, such as
     * undefined, changes nothing.
     */
    public void toggleOrientation() {
        //全屏切换的时候，切换seekto开始的位置
        PlayerManager.getInstance().setStartPosition(0);
        if (exitTinyMode()) return;
        int orientation = getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            updateOrientationMode(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, true);
        } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            updateOrientationMode(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, true);
        }
    }

    /**
     * Compact mode never requests an activity orientation, so the direction comes from the
     * fullScreen flag instead of the configuration. Returning true tells toggleOrientation that
     * the toggle is done.
     */
    public final boolean exitTinyMode() {
        if (compact) {
            if (fullScreen) {
                updateOrientationMode(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, true);
            } else {
                updateOrientationMode(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, true);
            }
            return true;
        }
        return false;
    }

    /**
     * Animates over 300 ms from the current offset to 0 to open, or to the menu width to close.
     * For example, with width 600 and offset 450, closing runs 450 to 600 and then hides the menu.
     */
    public final void animateSlideMenu(boolean toOpen) {
        ValueAnimator animator;
        if (toOpen) {
            animator = ValueAnimator.ofFloat(slideMenuView.getTranslationX(), 0);
        } else {
            animator = ValueAnimator.ofFloat(slideMenuView.getTranslationX(), slideMenuView.getWidth());
        }

        animator.setDuration(300);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                slideMenuView.setTranslationX(value);
                // Only the closing run ends at the width, so an opening animation ending at 0
                // leaves the menu visible.
                if (value == slideMenuView.getWidth()) slideMenuView.setVisibility(View.GONE);
            }
        });
        animator.start();
    }

    /**
     * Takes seconds, for example 90 becomes 90000 ms. It is ignored after a user pause unless in
     * PiP. A jump to half the duration or beyond drops the ad listener, so the ad callback no
     * longer fires. The PiP centre action then switches to the pause icon.
     */
    public void seekToSeconds(long seconds) {
        if (userPaused && !pipMode) return;
        PlayerSession session = PlayerManager.getInstance();
        long positionMs = seconds * 1000L;
        session.seekTo(positionMs);
        PlayerManager.getInstance().play();
        userPaused = false;
        if (positionMs >= PlayerManager.getInstance().getDuration() / 2L) {
            playingAdListener = null;
        }
        updatePipActions(R.drawable.exo_icon_pause, findActivity(getContext()).getString(R.string.cast_pause), 2049, 2049);
    }

    /**
     * Takes milliseconds, plays and restarts the polling loop, but only when the user has not
     * paused.
     */
    public final void seekInternal(long timeMs) {
        if (userPaused) return;
        PlayerManager.getInstance().seekTo(timeMs);
        PlayerManager.getInstance().play();
        startProgressUpdates();
        userPaused = false;
    }

    /**
     * Unwraps ContextWrapper layers recursively and returns null if no Activity is found. Callers
     * dereference the result directly, so this view must live inside an Activity context.
     */
    public final Activity findActivity(Context context) {
        Activity activity = null;
        if (context != null) {
            if (context instanceof Activity) {
                activity = (Activity) context;
            } else if (context instanceof ContextWrapper) {
                activity = findActivity(((ContextWrapper) context).getBaseContext());
            }
        }
        return activity;
    }

    /**
     * Added after the control view, so the spinner draws above the controls at the centre of the
     * container.
     */
    public final void addLoadingBar() {
        loadingBar = new ProgressBar(getContext());
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        loadingBar.setLayoutParams(layoutParams);
        container.addView(loadingBar);
    }

    /**
     * The first tick is handled right away; removing first keeps a single chain running.
     */
    public void startProgressUpdates() {
        progressHandler.removeMessages(1);
        progressHandler.sendEmptyMessage(1);
    }

    public void stopProgressUpdates() {
        progressHandler.removeMessages(1);
    }

    /**
     * True only when the comparator accepts this view and PlayerManager reports the player as not
     * in use.
     */
    public boolean isCurrentPlaying() {
        if (!comparator.matches(this)) {
            return false;
        }
        return !PlayerManager.getInstance().isInUse();
    }

    /**
     * Live and time-shift types, matched case-insensitively, lock the seek gestures; gestures are
     * then enabled in every case. Does nothing before setupPlayback has created a controller.
     */
    public final void updateGestureController() {
        if (gestureController == null) {
            return;
        }
        gestureController.setLocked(videoType.equalsIgnoreCase("LIVE") || videoType.equalsIgnoreCase("TIME SHIFT"));
        gestureController.enableGestures();
    }

    /**
     * Besides disabling gestures, this detaches the view from PlayerManager, so closing, ending,
     * errors and stopPlay all drop the player attachment through it.
     */
    public final void releaseGesture() {
        if (gestureController != null) {
            gestureController.disableGestures();
        }
        PlayerManager.getInstance().detach();
    }

    /**
     * The argument is checked only for its type; the result otherwise depends solely on this
     * view's comparator.
     */
    @Override
    public boolean equals(Object o) {
        return (o instanceof VideoView) && comparator.matches(this);
    }

    /**
     * The container is removed from both possible parents before being added to the content root
     * at full size. Gestures are then re-evaluated for the current video type.
     */
    public void enterFullScreen() {
        removeView(container);
        ViewGroup rootView = (ViewGroup) findActivity(getContext()).findViewById(android.R.id.content);
        rootView.removeView(container);
        controlView.unlockControls(); // 切换全屏时必须移除锁定状态
        fullScreen = true;
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        rootView.addView(container, lp);
        updateGestureController();
    }

    /**
     * Mirrors enterFullScreen: the container returns into this view at full size.
     */
    public void exitFullScreen() {
        removeView(container);
        ViewGroup rootView = (ViewGroup) findActivity(getContext()).findViewById(android.R.id.content);
        rootView.removeView(container);
        fullScreen = false;
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(container, lp);
    }

    /**
     * Acts only for compact views that are in PiP, returning them inline and reporting portrait to
     * the controls; a locked player stays as it is.
     */
    public void exitPipMode() {
        if (locked) {
            return;
        }
        if (compact && pipMode) {
            exitFullScreen();
            pipMode = false;
            if (controlView != null) {
                fullScreen = false;
                controlView.onOrientationChanged(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        }
    }

    /**
     * Requests a 16:9 window whose source hint is this view's visible rectangle on screen. If the
     * system accepts and the view is compact, the layout goes landscape. resumePlay then keeps
     * playback going inside the window.
     */
    @TargetApi(Build.VERSION_CODES.O)
    public final void enterPip(Activity activity) {
        pipParamsBuilder.setAspectRatio(new Rational(16, 9));
        Rect videoRect = new Rect();
        getGlobalVisibleRect(videoRect);
        pipParamsBuilder.setSourceRectHint(videoRect);
        pipMode = activity.enterPictureInPictureMode(pipParamsBuilder.build());
        if (pipMode && compact) {
            updateOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        controlView.showControlsLocked();
        resumePlay();
    }

    /**
     * Shows a toast, then opens the system's per-app picture-in-picture settings. A failure to
     * start that screen, for example when no activity handles the intent, is only printed.
     */
    public final void showPipPermissionTip(Context context, Activity activity) {
        Toast.makeText(context, R.string.player_view_pip_permissions_tips, Toast.LENGTH_LONG).show();
        try {
            Intent intent = new Intent("android.settings.PICTURE_IN_PICTURE_SETTINGS", Uri.parse("package:" + activity.getPackageName()));
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing below Android O or on devices without the PiP feature. From Android Q the
     * non-deprecated unsafeCheckOpNoThrow replaces checkOp; in both paths, any mode other than
     * allowed leads to the permission tip.
     */
    @TargetApi(Build.VERSION_CODES.O)
    public void tryEnterPip(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && getContext().getPackageManager()
                .hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)) {
            AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            Activity currActivity = findActivity(getContext());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {//Android 10后权限有改动
                int mode = appOpsManager.unsafeCheckOpNoThrow(AppOpsManager.OPSTR_PICTURE_IN_PICTURE,
                        context.getApplicationInfo().uid, context.getPackageName());
                if (mode == AppOpsManager.MODE_ALLOWED) {
                    enterPip(currActivity);
                } else {
                    showPipPermissionTip(context, currActivity);
                }
            } else {
                int mode = appOpsManager.checkOp(AppOpsManager.OPSTR_PICTURE_IN_PICTURE,
                        context.getApplicationInfo().uid, context.getPackageName());
                if (mode == AppOpsManager.MODE_ALLOWED) {
                    enterPip(currActivity);
                } else {
                    showPipPermissionTip(context, currActivity);
                }
            }
        }
    }

    /**
     * On ready this starts the reporter, gestures and polling, pushes the duration to the
     * controls, hides the spinner, takes the screen helper and keeps the screen on.
     */
    @Override
    public void onReady() {
        LogUtil.e("uploadPlayTime", "start");
        LogUtil.e("VideoView", "ExoPlayer ready! ");
        LogUtil.e("VideoView", "ExoPlayer ready! pos: " + PlayerManager.getInstance().getCurrentPosition()
                + " max: " + PlayerManager.getInstance().getDuration());
        PlayReporter.getInstance().start2();
        updateGestureController();
        startProgressUpdates();

        controlView.setDuration(PlayerManager.getInstance().getDuration());
        controlView.updateTryCountdown();
        controlView.resetState(PlayerManager.getInstance().isReady(), playWhenReady);
        loadingBar.setVisibility(GONE);
        if (screenHelper != null) {
            screenHelper.acquire();
        }
        findActivity(getContext()).getWindow().addFlags(FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public void onIdle() {
        LogUtil.e("VideoView", "ExoPlayer idle!");
        findActivity(getContext()).getWindow().addFlags(FLAG_KEEP_SCREEN_ON);
    }

    /**
     * A PiP activity is finished first. Non-live errors go to handleErrorRecover, which shows the
     * error state. Live and time-shift errors report the raw message, then stop when the stream
     * fell behind its live window, or otherwise report a fixed message and retry unless the user
     * paused.
     */
    @Override
    public void onError(ExoPlaybackException error) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && findActivity(getContext()).isInPictureInPictureMode()) {
            findActivity(getContext()).finish();
        }
        String type = videoType;
        if (!"LIVE".equals(type) && !"TIME SHIFT".equals(type)) {
            handleErrorRecover();
        } else {
            if (playErrorListener != null) {
                playErrorListener.onPlayError(error.getMessage());
            }
            if (isBehindLiveWindow(error)) {
                if (playErrorListener != null) {
                    playErrorListener.onPlayError("\u5f3a\u5236\u521d\u59cb\u5316\u64ad\u653e\u5668\u91cd\u64ad");
                }
                PlayerManager.getInstance().stop();
            } else {
                if (playErrorListener != null) {
                    playErrorListener.onPlayError("\u8c03\u7528\u5185\u90e8\u65b9\u6cd5\u91cd\u64ad");
                }
                if (!userPaused) {
                    PlayerManager.getInstance().retry();
                }
            }
        }
        // Every error branch ends by letting the screen turn off again.
        LogUtil.e("onPlayError", error.getMessage());
        findActivity(getContext()).getWindow().clearFlags(FLAG_KEEP_SCREEN_ON);
    }

    /**
     * Cases run in order: the "EMPTY" type just stops; a following episode hands over; a one-shot
     * catch-up listener resumes playback; list and tiny windows reset and reload; everything else
     * pauses and shows the restore state.
     */
    @Override
    public void onEnded() {
        LogUtil.e("VideoView", "Playback ended!");
        if (videoType.equals("EMPTY")) {
            stopPlayer();
            return;
        }
        // playNextEpisode returns true even without a listener, so the end handling stops here
        // whenever a later episode exists.
        if (playNextEpisode()) {
            return;
        }
        if (catchUpListener != null) {
            PlayReporter.getInstance().resendReport();
            catchUpListener.onCatchUpStateChanged();
            resumePlay();
            // Nulled so the catch-up transition happens only once.
            catchUpListener = null;
        } else {
            if (getWindowType() == WindowType.LIST || getWindowType() == WindowType.TINY) {
                resetToPortrait();
                // Reset and release come before reloadVideoData, so the reload starts without the
                // old player.
                PlayerManager.getInstance().reset();
                PlayerManager.getInstance().release();
                reloadVideoData();
                return;
            }
            pausePlay();
            controlView.showWatchRestoreState();
            releaseGesture();
            loadingBar.setVisibility(GONE);
            if (vodEndListener != null) {
                vodEndListener.onVodPlayEnd();
            }
            // In full screen the slide menu opens completely at the end of playback.
            if (isFullScreen() && slideMenuView != null) {
                slideMenuView.setVisibility(VISIBLE);
                slideMenuView.setTranslationX(0.0F);
            }
        }
        findActivity(getContext()).getWindow().clearFlags(FLAG_KEEP_SCREEN_ON);
    }

    /**
     * The play-time counter is cancelled while playback stalls, and the controls' placeholder is
     * hidden behind the spinner.
     */
    @Override
    public void onBuffering() {
        LogUtil.e("VideoView", "Playback buffering!");
        loadingBar.setVisibility(VISIBLE);
        controlView.setPlaceholderVisible(GONE);
        PlayReporter.getInstance().cancelCounter();
        findActivity(getContext()).getWindow().addFlags(FLAG_KEEP_SCREEN_ON);
    }

    /**
     * Runs on ON_RESUME and clears userPaused first. While playWhenReady is true and PiP is off it
     * returns there. For example, after a double-tap pause sets it true, returning to the app does
     * not restart playback. Callers that mean to play clear the flag before calling.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void resumePlay() {
        this.userPaused = false;
        if (this.playWhenReady && !pipMode) return;
        controlView.resetPlayerState();
        PlayerManager.getInstance().play();
        controlView.resetPlayer();
        if (this.lifecycleListener != null) {
            this.lifecycleListener.onResume();
        }
        this.findActivity(getContext()).getWindow().addFlags(FLAG_KEEP_SCREEN_ON);
        updatePipActions(R.drawable.exo_icon_pause, this.findActivity(getContext()).getString(R.string.cast_pause), 2049, 2049);
        // Clearing the flag lets the next pause or resume cycle work from a known state.
        this.playWhenReady = false;
    }

    /**
     * Does nothing below Android O, where pipParamsBuilder is never created. Builds three actions:
     * rewind with code 2051, the given icon with the caller's code, and fast forward with code
     * 2050. Each sends a "media_control" broadcast carrying its code as control_type, and each
     * PendingIntent gets its own request code. PendingIntents that differ only in extras count as
     * equal, so shared codes would overwrite one another.
     */
    public void updatePipActions(int resId, String title, int controlType, int requestCode) {
        if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return;
        final List<RemoteAction> actions = new ArrayList<>();
        int flag = PendingIntent.FLAG_UPDATE_CURRENT;
        // From Android 12 a PendingIntent must declare its mutability; FLAG_IMMUTABLE is used here.
        if (BuildCompat.isAtLeastS()) flag |= PendingIntent.FLAG_IMMUTABLE;
        PendingIntent intent = PendingIntent.getBroadcast(this.findActivity(getContext()), requestCode, new Intent("media_control")
                .putExtra("control_type", controlType), flag);
        PendingIntent intent2 = PendingIntent.getBroadcast(this.findActivity(getContext()), 2050, new Intent("media_control")
                .putExtra("control_type", 2050), flag);
        PendingIntent intent3 = PendingIntent.getBroadcast(this.findActivity(getContext()), 2051, new Intent("media_control")
                .putExtra("control_type", 2051), flag);
        actions.add(new RemoteAction(Icon.createWithResource(this.findActivity(getContext()), R.drawable.ic_rewind_15), "rewind", "rewind", intent3));
        Icon icon = Icon.createWithResource(this.findActivity(getContext()), resId);
        actions.add(new RemoteAction(icon, title, title, intent));
        actions.add(new RemoteAction(Icon.createWithResource(this.findActivity(getContext()), R.drawable.ic_fast_forward_15), "fast_forward", "fast_forward", intent2));
        pipParamsBuilder.setActions(actions);
        try {
            // Failures while pushing the parameters to the activity are printed and otherwise
            // ignored.
            this.findActivity(getContext()).setPictureInPictureParams(pipParamsBuilder.build());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same pause steps as pausePlay's fallback, but without the PiP check or PiP attempt, so it
     * always pauses.
     */
    public void pauseAndShowPlayIcon() {
        this.userPaused = true;
        this.stopProgressUpdates();
        PlayerManager.getInstance().pause();
        controlView.setCollectChecked(this.playWhenReady);
        PlayReporter.getInstance().cancelCounter();
        if (this.lifecycleListener != null) {
            this.lifecycleListener.onPause();
        }
        this.findActivity(getContext()).getWindow().clearFlags(FLAG_KEEP_SCREEN_ON);
        updatePipActions(R.drawable.exo_icon_play, this.findActivity(getContext()).getString(R.string.cast_pause), 2048, 2048);
    }

    /**
     * Runs on ON_PAUSE and does nothing while already in PiP, so playback continues in the window.
     * A playing player whose pause was not a user toggle (playWhenReady false) tries PiP once, if
     * prepareEnterPip is set and the user preference allows it. Any other case pauses normally.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void pausePlay() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && this.findActivity(getContext()).isInPictureInPictureMode()) {
            return;
        }

        if (PlayerManager.getInstance().getPlayer() != null
                && prepareEnterPip && !playWhenReady && PlayerManager.getInstance().getPlayer().isPlaying() && UserInfoUtils.getIfShowEnterPIP()) {
            //尝试进入pip模式
            tryEnterPip(findActivity(getContext()));
            prepareEnterPip = false;
        } else {
            this.userPaused = true;
            this.stopProgressUpdates();
            PlayerManager.getInstance().pause();
            controlView.setCollectChecked(this.playWhenReady);
            PlayReporter.getInstance().cancelCounter();

            if (this.lifecycleListener != null) {
                this.lifecycleListener.onPause();
            }
            this.findActivity(getContext()).getWindow().clearFlags(FLAG_KEEP_SCREEN_ON);
            updatePipActions(R.drawable.exo_icon_play, this.findActivity(getContext()).getString(R.string.cast_pause), 2048, 2048);
        }

    }

    /**
     * Shows the error state, then undoes playback extras: polling, spinner, full screen, gestures
     * and the keep-screen-on flag.
     */
    public void handleErrorRecover() {
        this.stopProgressUpdates();
        if (this.controlView != null) {
            this.controlView.setPlayError(PlayError.ERROR_NORMAL);
        }
        this.loadingBar.setVisibility(GONE);
        resetToPortrait();
        this.releaseGesture();
        this.findActivity(getContext()).getWindow().clearFlags(FLAG_KEEP_SCREEN_ON);
    }

    public void setOnPlaceholderClickListener(OnPlaceholderClickListener listener) {
        placeholderClickListener = listener;
    }

    /**
     * The watch record sends the position in seconds, for example 125500 ms becomes 125, before
     * the start position is reset and the listener runs.
     */
    private void onPlaceholderClicked() {
        if (placeholderClickListener != null) {
            if (PlayerManager.getInstance() != null && PlayerManager.getInstance().getConfig() != null) {
                new TordaRiaViewModel().postTordaRiaWatchRecord(PlayerManager.getInstance().getConfig().getContentId(), PlayerManager.getInstance().getPosition()/1000L, "tordaria");
            }
         PlayerManager.getInstance().setStartPosition(0);
         placeholderClickListener.onPlaceholderClick();
        }
    }

    /**
     * Clears userPaused so later seeks and resumes are not blocked after a stop.
     */
    public void stopPlayer() {
        this.userPaused = false;
        PlayerManager.getInstance().stop();
    }

    /**
     * Only compact views are handled here, by moving the container back inline.
     */
    public final boolean leaveTinyWindow() {
        if (compact) {
            exitFullScreen();
            fullScreen = false;
            return true;
        }
        return false;
    }

    /**
     * Clips keep their layout. Compact views only move the container; others also return the
     * container inline and lock the activity to portrait.
     */
    public void resetToPortrait() {
        if (videoType != null && videoType.equals("CLIPS")) {
            return;
        }
        fullScreen = false;
        if (!leaveTinyWindow()) {
            exitFullScreen();
            findActivity(getContext()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);   //lock portrait
        }
    }

    /**
     * Needs at least two episodes. With three episodes and index 2 the next index 3 is out of
     * range, so it returns false; with index 1 the listener gets 2 and it returns true.
     */
    public boolean playNextEpisode() {
        List<EpisodeInfo> episodes = this.episodes;
        if (episodes != null && episodes.size() > 1) {
            int nextIndex = episodeIndex + 1;
            if (nextIndex >= this.episodes.size()) {
                return false;
            }
            if (nextEpisodeListener != null) {
                nextEpisodeListener.onPlayNextEpisode(nextIndex);
            }
            return true;
        }
        return false;
    }

    /**
     * stopPlay tears down views, gestures and listeners first. The instanceof test also rejects
     * null before placeholder data is shown.
     */
    public void reloadVideoData() {
        stopPlay();
        userPaused = false;
        playWhenReady = false;
        PlayerConfig data = this.videoData;
        if (data instanceof PlayerConfig && data.isPlaceholder()) {
            loadingBar.setVisibility(GONE);
            controlView.showPlaceholder(this.videoData.getTitle(), this.videoData.getSubtitle(),
                    this.videoData.getImage(), this.videoData.getButtonText());
        }
    }

    public void setComparator(VideoComparator comparator) {
        this.comparator = comparator;
    }

    public VideoComparator getComparator() {
        return comparator;
    }

    public WindowType getWindowType() {
        return windowType;
    }

    public void setWindowType(WindowType windowType) {
        this.windowType = windowType;
    }

    public long getDuration() {
        return PlayerManager.getInstance().getDuration();
    }

    public boolean getIsPipModel() {
        return pipMode;
    }

    /**
     * If the active view is in the tiny window while this view is the current one, this view takes
     * playback over. Switching to TINY before setupPlaybackDefault means no gesture controller is
     * built. Then it resumes, switches to LIST and restarts progress.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (shortVideoShownListener != null) {
            shortVideoShownListener.onShown();
        }

        VideoView mActiveVideoView = PlayerManager.getInstance().getActiveVideoView();
        if (mActiveVideoView == null) return;
        if (isCurrentPlaying()) {
            if (mActiveVideoView.getWindowType() == WindowType.TINY) {
                setWindowType(WindowType.TINY);
                PlayerManager.getInstance().reset();
                if (!PlayerManager.getInstance().isReady()) {
                    loadingBar.setVisibility(VISIBLE);
                }
                setupPlaybackDefault();
                resumeFromPause();
                setWindowType(WindowType.LIST);
                startProgressUpdates();
                controlView.setDuration(PlayerManager.getInstance().getDuration());
                controlView.setPlaceholderVisible(GONE);
                PlayerManager.getInstance().setStartPosition(0);
            }
        }
    }

    /**
     * Detach is reported only for the current inline view outside PiP, so full-screen and PiP
     * moves do not trigger it.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        Log.e(">>>>>>>>>>>", "isCurrentPlaying(): " + isCurrentPlaying());
        Log.e(">>>>>>>>>>>", "mDetachedListener != null : " + (detachedListener != null));
        Log.e(">>>>>>>>>>>", "!isFullScreen(): " + !isFullScreen());
        if (detachedListener != null && isCurrentPlaying() && !isFullScreen() && !pipMode) {
            detachedListener.onDetached(this);
        }
    }

    public boolean getIsPrepareEnterPIP() {
        return prepareEnterPip;
    }

    public void setIsPrepareEnterPIP(boolean prepare) {
        prepareEnterPip = prepare;
    }

    /**
     * Attaches this view and initialises the player before registering a new PlaybackListener and
     * the surface callback. A non-empty subtitle choice is applied before prepare. Gesture
     * handling is built only for NORMAL, FULLSCREEN and LIST windows, so a TINY window gets none.
     */
    public void setupPlayback(boolean autoStart) {

        PlayerManager.getInstance().attachView(this);

        PlayerManager.getInstance().init(getContext());

        playerEventListener = new PlaybackListener(this);
        PlayerManager.getInstance().getPlayer().addListener(playerEventListener);
        PlayerManager.getInstance().setViewAttachedListener(new PlayerManager.OnViewAttachedListener() {
            @Override
            public void onViewAttached(View videoSurfaceView, SubtitleView subtitleView) {
                setCoverView(videoSurfaceView);
                attachSubtitleView(subtitleView);
            }
        });
        if (videoSource != null && !videoSource.getSelectedValue().isEmpty()) {
            subtitleLanguage = videoSource.getSelectedValue();
            PlayerManager.getInstance().setSubtitleLanguage(subtitleLanguage);
        }
        PlayerManager.getInstance().prepare(autoStart);

        // When the player is already prepared no buffering callback may follow, so the spinner is
        // hidden here.
        if (PlayerManager.getInstance().isReady()) {
            loadingBar.setVisibility(GONE);
        }


        if (getWindowType() == WindowType.NORMAL || getWindowType() == WindowType.FULLSCREEN || getWindowType() == WindowType.LIST) {
            gestureController = new GestureController(getContext(), PlayerManager.getInstance().getPlayer());
            gestureController.attach(controlView, new PlayerGestureCallback() {
                @Override
                public void onSingleTap() {
                    // 滑动菜单打开时，父类优先于子类，先处理收菜单侧滑，而ControlView不处理显示
                    if (slideMenuView != null && slideMenuView.getVisibility() == View.VISIBLE) {
                        animateSlideMenu(false);
                    } else {
                        controlView.restoreControls();
                    }
                }

                // Setting the marker before pausePlay keeps a double-tap pause from entering PiP
                // and stops the next ON_RESUME from restarting. Clearing it lets resumePlay go on.
                @Override
                public void onDoubleTap() {
                    if (PlayerManager.getInstance().isPlaying()) {
                        playWhenReady = true;
                        pausePlay();
                    } else {
                        playWhenReady = false;
                        resumePlay();
                    }
                }

                // Polling stops so it cannot overwrite the gesture preview. A toggled pause is
                // resumed when seeking begins.
                @Override
                public void onSeekChanged(long currentPosition, long seekPosition) {
                    stopProgressUpdates();
                    if (playWhenReady) {
                        playWhenReady = false;
                        resumePlay();
                    }
                    controlView.updateSeekGesture(currentPosition, seekPosition);
                }

                @Override
                public void onVolumeChanged(float percent) {
                    controlView.setGestureVolume(percent);
                }

                @Override
                public void onBrightnessChanged(float percent) {
                    controlView.setGestureBrightness(percent);
                }

                // Polling restarts whether or not the gesture ended in a seek.
                @Override
                public void onSeekEnd(boolean seeked, long seekTo) {
                    if (seeked) {
                        // The gesture has already truncated its float target to whole milliseconds.
                        PlayerManager.getInstance().seekTo(seekTo);
                        controlView.restartHideTimer();
                    }

                    controlView.hideGestureView();
                    startProgressUpdates();
                }

                @Override
                public void onScrollEnd(float distance, int scrollDirection) {
                    // direction 4: swipe left
                    if (slideMenuView != null && scrollDirection == 4) {
                        // The menu opens when the swipe covered at least a quarter of its width,
                        // with integer division. For example, width 400 gives 100: a distance of
                        // 80 closes it and 150 opens it.
                        animateSlideMenu(!(Math.abs(distance) < slideMenuView.getWidth() / 4));
                    }
                }

                @Override
                public void onGestureDown() {
                }

                @Override
                public void onEdgeScroll(int scrollDirection, float initialPosition, int distanceX) {
                    // Setup slide menu
                    if (slideMenuView == null) {
                        return;
                    }
                    // The menu is made visible before positioning, so the drag shows on screen.
                    slideMenuView.setVisibility(View.VISIBLE);

                    // direction 3: swipe right, 4: swipe left
                    if (scrollDirection == 3
                            && initialPosition >= 0
                            && initialPosition <= slideMenuView.getWidth()) {
                        slideMenuView.setTranslationX(initialPosition);
                    }

                    if (scrollDirection == 4) {
                        // A left swipe shifts the offset by the menu width. For example, width 400
                        // and position -100 give 300, which is applied; position -500 gives -100
                        // and is ignored.
                        int translateX = (int) (initialPosition + slideMenuView.getWidth());
                        if (translateX >= 0 && translateX <= slideMenuView.getWidth()) {
                            slideMenuView.setTranslationX(translateX);
                        }
                    }
                }
            });
        }
        // For a player not yet prepared, gestures are set up now instead of waiting for onReady.
        if (!PlayerManager.getInstance().isPrepared()) {
            updateGestureController();
        }
    }

    public void setupPlaybackDefault() {
        setupPlayback(false);
    }

    /**
     * The placeholder click goes through onPlaceholderClicked, which records the watch position
     * before the listener runs.
     */
    public void setPlaceholderInfo(String title, String subtitle, String image, String buttonText) {
        controlView.showPlaceholder(title, subtitle, image, buttonText);
        controlView.setOnPlaceholderClickListener(() -> onPlaceholderClicked());
        if (loadingBar != null) {
            loadingBar.setVisibility(GONE);
        }
    }

    /**
     * The controls learn the type, and list windows hide the fail-back control. Time shift starts
     * polling at once; ticks do nothing until the player is playing.
     */
    public void applyVideoType(String videoType, boolean isCopyrightLive) {
        this.videoType = videoType;
        controlView.setFailBackHidden(getWindowType() == WindowType.LIST);
        controlView.setVideoTypeWithLive(videoType, isCopyrightLive);
        if (videoType.equals("TIME SHIFT")) {
            startProgressUpdates();
        }
    }

    /**
     * Follows updateOrientationMode, but inline portrait also resizes this view. In PiP it sets
     * wrap-content sizes. Otherwise it sets full width with a 16:9 height, for example 1080 px
     * wide gives 9 / 16 * 1080 = 607.5, truncated to 607 px.
     */
    public void updateOrientation(int newOrientation) {
        if (!compact) {
            findActivity(getContext()).setRequestedOrientation(newOrientation);
        }

        if (newOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            if (compact) {
                if (getWindowType() == WindowType.TINY) {
                    layoutSmallWindow();
                    fullScreen = false;
                } else {
                    resetToPortrait();
                }
            } else {
                fullScreen = false;
                if (adController != null) {
                    adController.dismiss();
                }
                if (videoSource != null) {
                    videoSource.dismissPanels();
                }
                if (slideMenuView != null) {
                    slideMenuView.setVisibility(View.GONE);
                }
                if (getWindowType() == WindowType.TINY) {
                    layoutSmallWindow();
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && findActivity(getContext()).isInPictureInPictureMode()){
                        ViewGroup.LayoutParams params = getLayoutParams();
                        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    } else {
                        ViewGroup.LayoutParams params = getLayoutParams();
                        DisplayMetrics displayMetrics = ScreenUtils2.getDisplayMetrics(getContext());
                        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                        params.height = (int) ((float) 9 / 16 * displayMetrics.widthPixels);
                        setLayoutParams(params);
                    }
                    exitFullScreen();
                }
            }
        } else if (compact && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && findActivity(getContext()).isInPictureInPictureMode()) {
            enterFullScreen();
        } else {
            enterFullScreen();
        }

        if (controlView != null) {
            Log.e(">>>>>>1>>>>>>", "currentOrientation: " + newOrientation);
            controlView.onOrientationChanged(newOrientation);
        }
    }

    /**
     * Skipped after a user pause. Otherwise it plays, clears both flags, keeps the screen on and
     * shows the pause action in PiP.
     */
    public void resumeFromPause() {
        if (userPaused) {
            return;
        }
        PlayerManager.getInstance().play();
        userPaused = false;
        playWhenReady = false;
        findActivity(getContext()).getWindow().addFlags(FLAG_KEEP_SCREEN_ON);
        updatePipActions(R.drawable.exo_icon_pause, findActivity(getContext()).getString(R.string.cast_pause), 2049, 2049);
    }

    /**
     * Ignored during PiP. The window type becomes TINY before layout and setup, so the small box
     * gets no gesture controller; the start position is reset after playback resumes.
     */
    public void enterTinyWindow() {
        if (pipMode) return;
        loadingBar.setVisibility(GONE);
        controlView.setPlaceholderVisible(GONE);
        setWindowType(WindowType.TINY);
        layoutSmallWindow();
        setupPlaybackDefault();
        resumeFromPause();
        startProgressUpdates();
        controlView.setDuration(PlayerManager.getInstance().getDuration());
        PlayerManager.getInstance().setStartPosition(0);
    }

    /**
     * Runs on ON_DESTROY and also from reloadVideoData. It removes the surface and subtitles,
     * resets progress, detaches and unhooks only the listener stored in playerEventListener. The
     * shared player is not released here.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void stopPlay() {
        PlayReporter.getInstance().resendReport();
        this.stopProgressUpdates();
        if (this.coverView != null) {
            container.removeView(this.coverView);
        }

        if (this.subtitleView != null) {
            container.removeView(this.subtitleView);
        }

        controlView.resetProgress();
        if (this.loadingBar != null) {
            this.loadingBar.setVisibility(GONE);
        }

        releaseGesture();
        if (this.screenHelper != null) {
            this.screenHelper.release();
        }

        if (PlayerManager.getInstance().getPlayer() != null && this.playerEventListener != null) {
            PlayerManager.getInstance().getPlayer().removeListener(this.playerEventListener);
        }
        this.findActivity(getContext()).getWindow().clearFlags(FLAG_KEEP_SCREEN_ON);
    }

    /**
     * The PiP builder is recreated on each call from Android O. Once a control view exists the
     * method returns, so the view tree is built only once.
     */
    public void initPlayer(Context context) {
        prepareEnterPip = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            pipParamsBuilder = new PictureInPictureParams.Builder();
        }

        if (null != controlView) return;
        screenHelper = new ScreenHelper(context);

        setBackgroundColor(getResources().getColor(R.color.black));
        controlView = new PlayerControlView(context);
        new StatusBarHelper(findActivity(getContext()));
        //设置播放监听
        controlView.setPlayControlListener(new PlayControlListener() {
            @Override
            public void onShare() {
                if (shareListener != null) {
                    shareListener.onShare();
                }
            }

            public void onMoreClick() {
            }

            // Stores the lock state, then toggles orientation.
            public void onLockClick(boolean isLock) {
                locked = isLock;
                toggleOrientation();
            }

            // Clips and cached videos always leave the screen. Other types first leave full
            // screen, and only an inline back press reaches the activity.
            @Override
            public void onBack() {
                //点击播放器返回
                if (videoType.equals("CLIPS") || videoType.equals("CACHE")){
                    findActivity(VideoView.this.getContext()).onBackPressed();
                }else if (fullScreen){
                    toggleOrientation();
                }else {
                    findActivity(VideoView.this.getContext()).onBackPressed();
                }
            }

            @Override
            public void onStateAction(int playState, String playErrorMessage) {
                // Only state 4001 with an existing player hides the state view and retries; any
                // other state is ignored.
                if (playState == 4001 && PlayerManager.getInstance().getPlayer() != null) {
                    controlView.setStateViewVisible(false);
                    playWhenReady = false;
                    PlayerManager.getInstance().retry();
                }
            }

            @Override
            public void onCast() {
            }

            @Override
            public void onSeekTo(int timeMs) {
                if ("TIME SHIFT".equals(videoType)) {
                    // The boolean compares timeMs with the configured time-shift duration in hours,
                    // as milliseconds. A duration of 2 gives a threshold of 7,200,000.
                    timeShiftSeekListener.onTimeShiftSeek(timeMs, timeShiftIndex, (timeMs >= UserInfoUtils.getTimeShiftDuration() * 3600000));
                } else {
                    seekInternal(timeMs);
                }
            }

            @Override
            public void onCloseTiny() {
                if (tinyWindowCloseListener != null) {
                    // Reports the index stored in the current PlayerConfig.
                    tinyWindowCloseListener.onTinyWindowClosed(videoData.getIndex());
                }
            }

            public void onStopClick() {
                //Stop
                VideoView.this.stopPlayer();
            }

            @Override
            public void onSeekStart() {
                VideoView.this.stopProgressUpdates();
            }

            @Override
            public void onCollectChanged(boolean isCollected) {
                if (collectListener != null) {
                    collectListener.onCollectStateChanged(isCollected);
                }
            }

            @Override
            public void onReplay() {
                // The position goes out in seconds before the player is reset, released and
                // reloaded.
                VideoView.this.tordaRiaViewModel.postTordaRiaWatchRecord(PlayerManager.getInstance().getConfig().getContentId(),
                        PlayerManager.getInstance().getPosition()/1000L, PlayerManager.getInstance().getConfig().getContentType());
                PlayerManager.getInstance().reset();
                PlayerManager.getInstance().release();
                VideoView.this.reloadVideoData();
            }

            @Override
            public void onEpisodeSelect() {
                if (adController != null) {
                    adController.show();
                }
            }

            @Override
            public void onFullScreenChanged(boolean checked) {
                // The checked value is not used; the current orientation alone decides the
                // direction.
                VideoView.this.toggleOrientation();
            }

            @Override
            public void onSetting() {
                // Full screen when setting the definition
                // 切换清晰度的时候，切换为全屏
                if (!fullScreen) {
                    toggleOrientation();
                }
                if (videoSource != null) {
                    // When portrait, toggleOrientation enters full screen synchronously, so the
                    // quality mode receives true.
                    videoSource.setQualityMode(fullScreen);
                }
            }

            @Override
            public void onPlayPauseChanged(boolean isCurrentPlaying) {
                // The argument describes the state before the click: true means playing, so the
                // click pauses.
                if (isCurrentPlaying) {
                    playWhenReady = true;
                    VideoView.this.pausePlay();
                } else {
                    VideoView.this.userPaused = false;
                    playWhenReady = false;
                    VideoView.this.resumePlay();
                }
            }

            public void onCloseClick() {
                closeVideo();
            }

            public void onCaptureClick() {
                lifecycleListener.onCapture(PlayerManager.getInstance().getPosition(), getContext());
            }

            @Override
            public void onMuteChanged(boolean isMuted) {
                // Mute
                PlayerManager.getInstance().setMuted(isMuted);
            }

            @Override
            public void onTrafficAllowed(boolean next) {
                //点击流量提示
                if (next) {
                    // Confirming shows the spinner before the listener continues loading;
                    // declining finishes the activity.
                    loadingBar.setVisibility(VISIBLE);
                    trafficListener.onTrafficConfirmClick();
                } else {
                    findActivity(context).finish();
                }
            }

            @Override
            public void onPictureInPicture() {
                tryEnterPip(context);
            }
        });

        // The container is built after the control view and before addLoadingBar, which adds the
        // spinner to it.
        container = new FrameLayout(getContext());
        container.setBackgroundColor(getResources().getColor(R.color.black));
        addView(container);
        container.addView(controlView);
        addLoadingBar();
    }

    public interface OnPlayErrorListener {
        void onPlayError(String message);
    }

    public interface OnTinyWindowCloseListener {
        void onTinyWindowClosed(int index);
    }

    public interface OnPlaceholderClickListener {
        void onPlaceholderClick();
    }

    public interface OnPlayingAdStartListener {
        void onPlayingAdStart();
    }

    public interface OnShareClickListener {
        void onShare();
    }

    public interface OnVodPlayEndListener {
        void onVodPlayEnd();
    }

    public interface OnTrafficConfirmClickListener {
        void onTrafficConfirmClick();
    }

    /**
     * beyondDuration comes from onSeekTo's comparison of timeMs with the configured time-shift
     * hours.
     */
    public interface OnTimeShiftSeekListener {
        void onTimeShiftSeek(long timeMs, int index, boolean beyondDuration);
    }

    public interface OnPlayNextEpisodeListener {
        void onPlayNextEpisode(int index);
    }

    public interface OnCollectStateChangeListener {
        void onCollectStateChanged(boolean isCollected);
    }

    public interface OnCatchUpStateChangeListener {
        void onCatchUpStateChanged();
    }
}
