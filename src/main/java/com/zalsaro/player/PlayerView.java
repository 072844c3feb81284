/*
 * Hosts a SimpleExoPlayer inside a FrameLayout and builds its own view tree: a black
 * containerLayout holds the render view (inserted beneath the other children), subtitles, the
 * control view, loading bar, setting panel, IMA ad overlay and ad control bar. The constructor
 * runs initView to create those views; setPlayInfo or preparePlayback then create the player,
 * render view and media source, and stopPlay, releasePlayer or setPreviewFinish tear them down.
 * Player state callbacks, lifecycle events and IMA ad events all update the shared flags isPaused,
 * userPaused, inPictureInPicture and isFullScreen, which decide whether resumePlay, continuePlay
 * and seekTo may start playback. Full screen works by moving containerLayout between this view and
 * the activity's content view, while a 250 ms handler loop refreshes the seek bar. Playback
 * statistics go out through playerListener, using the start times, buffering count and shared
 * duration counter kept here.
 */
package com.zalsaro.player;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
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
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Rational;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.google.ads.interactivemedia.v3.api.AdEvent;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.drm.DefaultDrmSessionManager;
import com.google.android.exoplayer2.drm.HttpMediaDrmCallback;
import com.google.android.exoplayer2.ext.ima.ImaAdsLoader;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.source.BehindLiveWindowException;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ads.AdsMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.AdOverlayInfo;
import com.google.android.exoplayer2.ui.AdViewProvider;
import com.google.android.exoplayer2.ui.CaptionStyleCompat;
import com.google.android.exoplayer2.ui.SubtitleView;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.video.VideoSize;
import com.google.common.collect.ImmutableList;
import com.zalsaro.adPlayer.PlayerAdView;
import com.zalsaro.common.util.LogUtil;
import com.zalsaro.common.util.UserInfoUtils;
import com.zalsaro.network.bean.EpisodeInfo;
import com.zalsaro.network.bean.playerCollection.CatchUpRecord;
import com.zalsaro.network.bean.playerCollection.EpgRecord;
import com.zalsaro.network.bean.playerCollection.LiveQualityData;
import com.zalsaro.network.bean.playerCollection.PlayerRecord;
import com.zalsaro.network.bean.playerCollection.Quality;
import com.zalsaro.network.bean.playerCollection.TimeShiftRecord;
import com.zalsaro.network.bean.playerCollection.VodQualityData;
import com.zalsaro.renderView.SurfaceRenderView;
import com.zalsaro.renderView.TextureRenderView;
import com.zalsaro.widget.SettingView;

import com.media.collect.PlayerCollectionHelper;
import app.player.ChatKit;
import app.player.PlayerSettings;
import app.dialog2.CommentInputDialog;
import app.ui.dialog.EpisodesSelectDialog;
import app.player.setting.PlayerSettingDialog;
import app.player.setting.SettingsController;
import app.core.player.ui.widget.callback.PlayerGestureCallback;
import app.player.listener.PlayControlListener;
import com.media.listener.PlayerStateListener;
import com.media.model.PlaySessionInfo;
import app.player.model.PlayerData;
import app.player.model.PlayerSettingData;
import app.player.model.url.PlayUrl;
import app.player.model.url.TrackItem;
import app.player.error.PlayError;
import app.player.control.GestureController;
import app.player.listener.MediaSourceHelper;
import app.player.listener.OrientationDetector;
import com.media.player.PlaybackListener;
import app.player.listener.PlayerListener;
import com.media.player.PlayerSessionTracker;
import app.player.control.PlaybackHelper;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;
import app.player.listener.ScreenUtils2;
import app.player.playback.PlayerDurationCounter;

import java.util.ArrayList;
import java.util.List;

/**
 * 播放器视图组件
 * 继承自FrameLayout，集成了多种播放功能
 */
@SuppressLint("NewApi")
public class PlayerView extends FrameLayout implements PlayerStateListener, LifecycleObserver, AdEvent.AdEventListener, AdViewProvider {
    /**
     * The only message progressHandler handles. postProgressUpdate and stopProgressUpdate remove
     * any pending copy before acting, so at most one tick is queued at a time.
     */
    private final static int MSG_PROGRESS_UPDATE = 1;

    public float screenWidth;
    public boolean isTablet;
    /**
     * Set from the control view's full-screen callback. restorePipState returns early while it is
     * true.
     */
    public boolean fullScreenExitRequested;
    public boolean showLiveTag;
    /**
     * Set by pauseVideo and by the non-PiP branch of pausePlay, and cleared by resume paths.
     * seekTo, seekToSecond and continuePlay do nothing while it is set, unless inPictureInPicture
     * is true.
     */
    public boolean isPaused;
    /**
     * Consumed once by preparePlayback, which wraps the content in an ads source and then resets
     * this to an empty string, so the next prepare plays content only.
     */
    public String vastUrl;
    /**
     * Marks an explicit pause by the user (double tap, play/pause button). A lifecycle resume
     * leaves playback paused while it is set, except in picture-in-picture, and auto-PiP in
     * pausePlay is skipped.
     */
    public boolean userPaused;
    public boolean hasSubtitle;
    public boolean mediaFlag;
    /**
     * Filled by setPlayInfo when the source type is drm. It must be set before initPlayer, which
     * builds the DRM callback from it, and it is passed to every media source build.
     */
    public String drmUrl;
    public String encryptKey;
    /**
     * Reported in buffering, error and record events. setPlayInfo turns null into an empty string,
     * and a manual quality change forces it to "aes128".
     */
    public String sourceType;
    public String currentSubtitle;
    public List<EpisodeInfo> episodes;
    /**
     * The last source built by preparePlayback. resumePlayback re-prepares it directly, without
     * the ads wrapper.
     */
    public MediaSource mediaSource;
    public DefaultTrackSelector trackSelector;
    public PlaybackHelper statsTracker;
    public GestureController gestureHandler;
    public boolean isFullScreen;
    /**
     * Created in initView only on API 26 and later. enterPipWindow and updatePipActions both write
     * into this same builder, so the aspect ratio, source rect and actions accumulate on one
     * instance.
     */
    public PictureInPictureParams.Builder builder;
    /**
     * Either a SurfaceRenderView or a TextureRenderView, chosen by preparePlayback from the
     * content type. It stays null between a teardown and the next prepare.
     */
    public View videoView;
    public PlayerSessionTracker sessionTracker;
    public SimpleExoPlayer player;
    public PlayerControlView controlView;
    public DanmakuContext danmakuConfig;
    public EpisodesSelectDialog episodesDialog;
    public PlaybackListener playbackListener;
    public SettingsController settingsController;
    public OrientationDetector orientationListener;
    public CommentInputDialog danmakuDialog;
    public OnCollectStateChangeListener collectStateListener;
    public ProgressBar loadingBar;
    public OnPlayNextEpisodeListener playNextListener;
    public SettingView settingView;
    public OnTimeShiftSeekListener timeShiftSeekListener;
    public SubtitleView subtitleView;
    public OnTrafficConfirmClickListener hotLiveView;
    public FrameLayout containerLayout;
    public OnVodPlayEndListener onVodPlayEndListener;
    public View sidePanel;
    public OnShareClickListener shareListener;
    public FrameLayout adOverlay;
    public OnMiddleStartListener middleStartListener;
    public ViewGroup mAdController;
    public OnCatchUpStateChangeListener catchUpListener;
    public boolean trialMode;
    public OnDownloadClickListener downloadListener;
    public OnPayClickListener payListener;
    public OnLoginClickListener loginListener;
    public int qualityPos;
    public OnEpisodesClickListener episodesListener;
    public int episodeIndex;
    public OnTabletFullChangeListener tabletChangeListener;
    /**
     * Incremented on every buffering event and zeroed only when reportPlayerRecord actually sends
     * a record.
     */
    public int bufferingCount;
    public PlayerAdView adView;
    /**
     * Set in onReady only when playerListener is present. The record methods require it to be
     * positive and then zero it, so each start yields at most one record of each kind.
     */
    public long playStartTime;
    /**
     * Start time for live, catch-up and time-shift records. It follows the same set-in-onReady,
     * zero-after-report rule as playStartTime, and any one of the three record kinds consumes it.
     */
    public long liveStartTime;
    public HttpDataSource.Factory httpFactory;
    public long lastPlayProgress;
    public PlayerListener playerListener;
    public final DefaultBandwidthMeter.Builder bandwidthMeterBuilder = new DefaultBandwidthMeter.Builder(getContext());
    /**
     * Length of the time-shift window in hours. onSeekTo converts it to milliseconds by
     * multiplying by 3,600,000, so 2 gives 7,200,000.
     */
    public int timeShiftHours = 1;
    /**
     * Kept so onVideoSizeChanged can reapply the user's choice whenever the video size changes.
     */
    public int aspectRatioMode = 0;
    /**
     * Allows pausePlay to enter picture-in-picture automatically. pausePlay clears it after the
     * first automatic entry, and initView and setIsPrepareEnterPIP set it again.
     */
    public boolean prepareEnterPip = true;
    public String videoType = "MOVIES";
    public String audioLanguage = "";
    public String currentUrl = "";
    public String defaultDefinition = "";
    public String currentDefinition = "";
    public boolean hasRelated = false;
    /**
     * A boxed Boolean that is unboxed in toggleFullScreen and resetPlayback. When true, leaving
     * full screen tears playback down instead of returning to the inline layout.
     */
    public Boolean isFullScreenOnly = Boolean.FALSE;

    /**
     * Each tick does nothing and does not reschedule when there is no player or playback is not
     * wanted, so the loop stops by itself on pause. Otherwise it refreshes buffered and played
     * progress and posts the next tick 250 ms later.
     */
    @SuppressLint("HandlerLeak")
    public final Handler progressHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == MSG_PROGRESS_UPDATE) {
                if (player == null || !player.getPlayWhenReady())
                    return;

                controlView.setSecondaryProgress(getBufferedProgress());
                // Time-shift playback lets the control view refresh its seek bar itself instead of
                // being handed the player position.
                if (controlView.getVideoType().equals("TIME SHIFT")){
                    controlView.refreshSeekBar();
                }else{
                    controlView.setProgress(getPlayProgress());
                }

                progressHandler.removeMessages(MSG_PROGRESS_UPDATE);
                progressHandler.sendEmptyMessageDelayed(MSG_PROGRESS_UPDATE, 250);

                // Fires once past the midpoint. With a duration of 1,200,000 the listener runs for
                // positions from 600,000 up to 1,199,999 and is then nulled. An unset duration
                // fails the second test, and trial mode skips it without nulling, so it can still
                // fire later.
                if (middleStartListener != null && player!=null && player.getCurrentPosition() >= player.getDuration()/2 && player.getCurrentPosition() < player.getDuration()) {
                    if(!trialMode) {
                        middleStartListener.onMiddleStart();
                        middleStartListener = null;
                    }
                }
            }
        }
    };

    /**
     * Holds the result of enterPictureInPictureMode. While true, continuePlay, seekToSecond and
     * resumePlay may start playback even if the pause flags are set.
     */
    public boolean inPictureInPicture = false;
    /**
     * Set by setVastUrl and never cleared here. onReady combines it with adShowing to pass false
     * instead of userPaused to the control view.
     */
    public boolean vastUrlSet = false;
    public boolean adShowing = false;

    /**
     * Shared by the SettingView panel and the SettingsController, so tablet and phone settings run
     * through the same handlers.
     */
    public final PlayerSettingDialog.SettingListener settingListener = new PlayerSettingDialog.SettingListener() {
        @Override
        public void onSpeedSelected(float speed) {
            setPlaySpeed(speed);
        }

        @Override
        public void onQualitySelected(PlayUrl urlItem, boolean isDefault, int position) {
            if (!isDefault) {
                qualityPos = position;
                lastPlayProgress = getPlayProgress();
                encryptKey = urlItem.encryptKey;
                sourceType = "aes128";
                currentDefinition = urlItem.qualityName;
                reportQualityChange();
                reloadSource(urlItem.url);
                isPaused = false;
                seekTo(lastPlayProgress);
            } else {
                showPreviewStop();
            }
        }

        @Override
        public void onCaptionSelected(TrackItem selected) {
            long playProgress = getPlayProgress();
            preparePlayback(currentUrl, true, selected.trackUrl);
            isPaused = false;
            seekTo(playProgress);
        }

        @Override
        public void onSizeSelected(int ratioMode) {
            aspectRatioMode = ratioMode;
            if (videoView != null) {
                if (videoView instanceof SurfaceRenderView) {
                    ((SurfaceRenderView) videoView).setAspectRatio(ratioMode);
                } else if (videoView instanceof TextureRenderView) {
                    ((TextureRenderView) videoView).setAspectRatio(ratioMode);
                }
            }
        }

        @Override
        public void onAudioSelected(TrackItem selected) {
            if (trackSelector == null) return;
            trackSelector.setParameters(trackSelector.buildUponParameters().setMaxVideoSizeSd().setPreferredAudioLanguage(selected.trackLanguage));
        }
    };

    // 广告播放器实现接口 ImaAdsLoader
    public ImaAdsLoader adsLoader;

    /**
     * 构造函数
     * @param context 上下文
     */
    public PlayerView(Context context) {
        // Delegates to the three-argument constructor, which builds the ads loader and the view
        // tree.
        this(context, null);
    }

    /**
     * 构造函数
     * @param context 上下文
     * @param attrs 属性集
     */
    public PlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * 构造函数
     * @param context 上下文
     * @param attrs 属性集
     * @param defStyleAttr 默认样式属性
     */
    public PlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        // The ads loader is built before initView and reports its ad events to onAdEvent.
        super(context, attrs, defStyleAttr);

        // 初始化广告加载器
        adsLoader = new ImaAdsLoader.Builder(context).setAdEventListener(this).build();
        // 初始化视图
        initView(context);
    }

    private void onFullScreenClick(View v){
        toggleFullScreen();
    }

    private void onBackClick(View v){
        goBack();
    }

    /**
     * Does nothing, and leaves the dialog open, unless a next-episode listener is set.
     */
    private void onEpisodeSelected(int episode){
        if (playNextListener != null) {
            episodesDialog.dismiss();
            playNextListener.onPlayNextEpisode(episode);
        }
    }

    /**
     * Uses the content buffered position, which ignores any ad being played, and returns 0 when
     * there is no player.
     */
    private long getBufferedProgress() {
        return player != null ? player.getContentBufferedPosition() : 0;
    }

    /**
     * Called from initPlayer only when a new player is created, so each handler is bound to that
     * player. It requires controlView to exist.
     */
    public final void initGesture() {
        gestureHandler = new GestureController(getContext(), player);
        gestureHandler.attach(controlView, new PlayerGestureCallback() {
            @Override
            public void onSingleTap() {
                // A single tap first closes an open side panel; only when no panel is showing does
                // it bring the controls back.
                if (sidePanel != null && sidePanel.getVisibility() == View.VISIBLE) {
                    animateSidePanel(false);
                    return;
                }
                controlView.restoreControls();
            }

            @Override
            public void onSeekEnd(boolean confirm, long seek) {
                if (confirm) {
                    // The gesture has already truncated its float target to whole milliseconds.
                    player.seekTo(seek);
                    controlView.restartHideTimer();
                }
                controlView.hideGestureView();
                postProgressUpdate();
            }

            @Override
            public void onEdgeScroll(int region, float distanceX, int distanceY) {
                if (sidePanel == null) return;
                sidePanel.setVisibility(View.VISIBLE);

                if (region == 3) {
                    if (distanceX >= 0 && distanceX <= sidePanel.getWidth()) {
                        sidePanel.setTranslationX(distanceX);
                    }
                }

                if (region == 4) {
                    int x = (int) (distanceX + sidePanel.getWidth());
                    if (x >= 0 && x <= sidePanel.getWidth()) {
                        sidePanel.setTranslationX(x);
                    }
                }
            }

            @Override
            public void onGestureDown() {
            }

            @Override
            public void onBrightnessChanged(float percent) {
                controlView.setGestureBrightness(percent);
            }

            @Override
            public void onScrollEnd(float distanceX, int gestureType) {
                if (sidePanel != null && gestureType==4) {
                    animateSidePanel(!(Math.abs(distanceX) < sidePanel.getWidth() / 4));
                }
            }

            @Override
            public void onSeekChanged(long currentPosition, long seekPosition) {
                stopProgressUpdate();
                if (userPaused) {
                    userPaused = false;
                    resumePlay();
                }

                controlView.updateSeekGesture(currentPosition, seekPosition);
            }

            @Override
            public void onVolumeChanged(float percent) {
                controlView.setGestureVolume(percent);
            }

            @Override
            public void onDoubleTap() {
                if (player.getPlayWhenReady()) {
                    userPaused = true;
                    pausePlay();
                } else {
                    userPaused = false;
                    resumePlay();
                }
            }
        });
    }

    /**
     * Builds the control view and routes every control action back into this view or into the
     * listeners set by the host.
     */
    public final void initControlView(Context context) {
        controlView = new PlayerControlView(context);
        controlView.setPlayControlListener(new PlayControlListener() {
            @Override
            public void onShare() {
                if (shareListener != null) {
                    shareListener.onShareClick();
                }
            }

            @Override
            public void onDownload() {
                exitFullScreen();
                if (downloadListener != null) {
                    downloadListener.onDownloadClick();
                }
            }

            @Override
            public void onFullScreenChanged(boolean fullScreen) {
                // Stores the requested state for restorePipState, then switches the layout.
                fullScreenExitRequested = fullScreen;
                toggleFullScreen();
            }

            @Override
            public void onBack() {
                goBack();
            }

            @Override
            public void onStateAction(int actionCode, String code) {
                // Code 4001 retries only when a player exists and clears userPaused first; without
                // a player it keeps the state view on screen.
                switch (actionCode) {
                    case 4000:
                        // 付费
                        if (payListener != null) {
                            payListener.onPayClick(code);
                        }
                        break;
                    case 4001:
                        //重试
                        if (player != null) {
                            controlView.setStateViewVisible(false);
                            userPaused = false;
                            player.retry();
                        } else {
                            controlView.setStateViewVisible(true);
                        }
                        break;
                    case 4002:
                        //登录
                        if (loginListener != null) {
                            loginListener.onLoginClick();
                        }
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onDanmakuComment() {
                // The comment dialog exists only after setVideoType("LIVE"), so for other types
                // this does nothing.
                if (ChatKit.isCommentClosed() || ChatKit.isCommentMuted()) {
                    return;
                }
                if (danmakuDialog != null) {
                    danmakuDialog.show();
                }
            }

            @Override
            public void onSeekTo(int seekPosition) {
                // The listener receives the distance from the live edge: with a 2-hour window
                // (7,200,000 ms), a seek to 6,000,000 gives 1,200,000 and atLive false, while any
                // seek of 7,200,000 or more gives atLive true. A live-edge seek then closes an EPG
                // record, any other seek a time-shift record.
                if (videoType == "TIME SHIFT") {
                    timeShiftSeekListener.onTimeShiftSeek(timeShiftHours * 3600000 - seekPosition, qualityPos, seekPosition >= timeShiftHours * 3600000);
                    if (controlView.isAtLive()) {
                        saveTimeShiftRecord();
                    } else {
                        saveTimeShiftEnd();
                    }
                } else {
                    seekTo(seekPosition);
                }
            }

            @Override
            public void onReplay() {
                // Re-prepares the stored mediaSource and plays it.
                resumePlayback();
            }

            @Override
            public void onSeekStart() {
                // Stops ticks so the user's drag is not overwritten while the seek bar is held.
                stopProgressUpdate();
            }

            @Override
            public void onCollectChanged(boolean collected) {
                if (collectStateListener != null) {
                    collectStateListener.onCollectStateChange(collected);
                }
            }

            @Override
            public void onEpisodeSelect() {
                if (isTablet) {
                    if (isFullScreen) {
                        if (episodesDialog != null) {
                            episodesDialog.show();
                        }
                    } else {
                        episodesListener.onEpisodesClick();
                    }
                } else {
                    if (episodesDialog != null) {
                        episodesDialog.show();
                    }
                }
            }

            @Override
            public void onSetting() {
                if (isTablet) {
                    settingView.show();
                } else {
                    if (settingsController != null) {
                        settingsController.setQualityMode(isFullScreen);
                    }
                }
            }

            @Override
            public void onPlayPauseChanged(boolean pause) {
                // Pausing sets userPaused so a later lifecycle resume leaves playback paused;
                // resuming clears both pause flags.
                if (pause) {
                    userPaused = true;
                    pausePlay();
                } else {
                    isPaused = false;
                    userPaused = false;
                    resumePlay();
                }
            }

            @Override
            public void onTrialEnd() {
                setPreviewFinish(true);
            }

            public void onShareAction() {
                // Requires a session tracker from startSessionTracking and a live player.
                sessionTracker.report(player.getCurrentPosition(), getContext());
            }

            @Override
            public void onTrafficAllowed(boolean confirm) {
                // Shows the loading bar and passes the confirmation on only when the user accepts.
                if (confirm) {
                    loadingBar.setVisibility(View.VISIBLE);
                    if (hotLiveView != null) {
                        hotLiveView.onTrafficConfirm();
                    }
                }
            }

            @Override
            public void onPictureInPicture() {
                enterPipMode(context);
            }

            @Override
            public void onCast() {
            }

            public void onRentalClick() {
            }

            public void onDanmakuSwitch() {
            }

            public void onLiveToggle(boolean shouldPlay) {
            }
        });
    }

    /**
     * 初始化视图
     * @param context 上下文
     */
    public void initView(Context context) {
        // prepareEnterPip and the PiP builder are reset on every call, but once controlView exists
        // the method returns early, so reinit only resets PiP state. The container is built first
        // because every later step adds children to it.
        prepareEnterPip = true;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder = new PictureInPictureParams.Builder();
        }

        if (controlView != null) {
            return;
        }
        initControls(context);

        statsTracker = new PlaybackHelper(context);
        initProgressBar();

        initSettingView(context);

        adOverlay = new FrameLayout(getContext());
        // The ad control bar starts hidden and is shown by onAdEvent when an ad starts. Its back
        // and full-screen buttons reuse the normal handlers.
        mAdController = (ConstraintLayout) LayoutInflater.from(getContext()).inflate(R.layout.player_controll_view_google_ad, null);
        View back = mAdController.findViewById(R.id.player_back);
        mAdController.findViewById(R.id.full_screen).setOnClickListener(this::onFullScreenClick);
        back.setOnClickListener(this::onBackClick);
        mAdController.setVisibility(GONE);
        // The ad overlay and ad bar are added last, so they draw above the controls, loading bar
        // and setting panel.
        containerLayout.addView(adOverlay);
        containerLayout.addView(mAdController);

        initDanmaku();
    }

    public final void initSettings(PlayerSettingData playerSetting) {
        // The phone-only controller is created once. The setting panel is refreshed whenever data
        // is given, so initSettingView must have run first.
        if (settingsController == null && !isTablet) {
            settingsController = new SettingsController();
            settingsController.setup(playerSetting, getContext(), this.videoType, settingListener);
        }

        if (playerSetting != null) {
            settingView.setVideoType(this.videoType);
            settingView.setData(playerSetting);
        }
    }

    public final void initSettingView(Context context) {
        // Any earlier panel is removed so repeated setup does not stack panels. The new one starts
        // hidden and is added on top of the existing children.
        if (settingView != null) {
            containerLayout.removeView(settingView);
        }
        settingView = new SettingView(context);
        settingView.setOnSettingClickListener(settingListener);
        settingView.hide();
        containerLayout.addView(settingView);
    }

    public final void initSubtitleView(Context context) {
        // The subtitle view is created and inserted only once, but the player must already exist,
        // because each call registers the view as a text output of the current player.
        if (subtitleView == null) {
            this.subtitleView = new SubtitleView(context);
            // The text size is a fraction of the view height. Text is white with transparent
            // background and window and a black drop shadow.
            subtitleView.setFractionalTextSize(0.065f);
            subtitleView.setStyle(new CaptionStyleCompat(Color.WHITE, Color.TRANSPARENT, Color.TRANSPARENT, CaptionStyleCompat.EDGE_TYPE_DROP_SHADOW, Color.BLACK, null));
            containerLayout.addView(subtitleView, 1);
        }
        player.addTextOutput(subtitleView);
    }

    public final void initSurfaceView(Context context) {
        // Does nothing when a render view of either kind already exists, so the kind picked for
        // the first source stays until a teardown clears videoView. Index 0 keeps the video
        // beneath every overlay.
        if (videoView == null) {
            videoView = new SurfaceRenderView(context);
            FrameLayout.LayoutParams p = new FrameLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT,
                    Gravity.CENTER);
            videoView.setLayoutParams(p);
            containerLayout.addView(videoView, 0);
            player.setVideoSurfaceView((SurfaceRenderView) videoView);
        }
    }

    public final void initTextureView(Context context) {
        // Same rules as initSurfaceView, but for non-DASH sources.
        if (videoView == null) {
            videoView = new TextureRenderView(context);
            FrameLayout.LayoutParams p = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    Gravity.CENTER);
            videoView.setLayoutParams(p);
            containerLayout.addView(videoView, 0);
            player.setVideoTextureView((TextureRenderView) videoView);
        }
    }

    public void setShowLiveTag(boolean showLiveTag) {
        this.showLiveTag = showLiveTag;
    }

    public boolean isInFullScreen() {
        return isFullScreen;
    }

    public boolean isAtEnd() {
        // True within the last second: duration 600,000 and position 599,200 give 800, which is
        // below 1000. An unknown duration is not the end.
        return player==null? false : player.getDuration() != C.TIME_UNSET && player.getDuration() - player.getCurrentPosition() < 1000;
    }

    public boolean isPlaying() {
        return player == null ? false : player.getPlayWhenReady();
    }

    //------------------tablet------------------
    public void setTablet(boolean isTablet) {
        this.isTablet = isTablet;
        // Requires controlView, which the constructor has already built.
        controlView.setIsTablet(isTablet);
    }

    public void seekTo(long position) {
        // Ignored without a player or while isPaused is set. After a successful seek, playback
        // continues, ticks restart, and the screen is kept on.
        if (player != null && !isPaused) {
            player.seekTo(position);
            continuePlay();
            postProgressUpdate();
            getActivity(getContext()).getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    public final void goBack() {
        // Clips and cached items leave straight away. Other types first leave full screen, and
        // only a second back press exits.
        if (videoType.equals("CLIPS") || videoType.equals("CACHE")) {
            getActivity(getContext()).onBackPressed();
        } else {
            if (isFullScreen) {
                toggleFullScreen();
            } else {
                getActivity(getContext()).onBackPressed();
            }
        }
    }

    public boolean handleBackPress() {
        // Returns true when the press was used to leave full screen, so the caller should not
        // handle it further.
        if(isInFullScreen() && controlView != null) {
            toggleFullScreen();
            return true;
        }

        return false;
    }

    public void setOrientationMode(int mode) {
        // The tablet listener is told before any layout change.
        if (tabletChangeListener != null) {
            tabletChangeListener.onTabletFullChange(mode);
        }

        // 1 为竖屏，其余为全屏
        if (mode == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            if(isTablet) {
                exitFullScreen();
                if (settingsController != null) {
                    settingsController.dismissPanels();
                }
            } else {
                // In phone portrait every open panel and dialog is closed and the side panel
                // hidden before the player shrinks back inline.
                isFullScreen = false;
                controlView.setFullScreen(false);

                if (episodesDialog != null) {
                    episodesDialog.dismiss();
                }

                if (settingsController != null) {
                    settingsController.dismissPanels();
                }

                if (danmakuDialog != null) {
                    danmakuDialog.dismiss();
                }
                if (sidePanel != null) {
                    sidePanel.setVisibility(GONE);
                }

                DisplayMetrics displayMetrics = ScreenUtils2.getDisplayMetrics(getContext());
                screenWidth = displayMetrics.widthPixels;

                ViewGroup.LayoutParams params = this.getLayoutParams();

                // Non-live types wrap their content, as do live types while in PiP. Otherwise the
                // player spans the width at 16:9, so a width of 1080 gives a height of 607 (607.5
                // truncated).
                if (!"TIME SHIFT".equals(videoType) && !"LIVE".equals(videoType) && !"CATCH UP".equals(videoType)) {
                    params.width = LayoutParams.WRAP_CONTENT;
                    params.height = LayoutParams.WRAP_CONTENT;
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && getActivity(getContext()).isInPictureInPictureMode()) {
                    params.width = FrameLayout.LayoutParams.WRAP_CONTENT;
                    params.height = FrameLayout.LayoutParams.WRAP_CONTENT;
                } else {
                    params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    params.height = (int) (screenWidth * 0.5625f);
                }

                this.setLayoutParams(params); // 设置播放器的高度
                // Puts containerLayout back inside this view after the size change.
                moveContainerToRoot();
            }
        } else {
            if (settingsController != null) {
                settingsController.dismissPanels();
            }
            // Any mode other than portrait is treated as full screen.
            enterFullScreenLayout();
            settingView.hide();
        }

        if (controlView != null) {
            controlView.onOrientationChanged(mode);
        }
    }

    public void pauseVideo() {
        // isPaused is set before the null check, so seeks and continuePlay stay blocked even
        // without a player. The PiP window then shows the play icon with control type 2048.
        isPaused = true;
        if (player == null) {
            return;
        }
        stopProgressUpdate();
        player.setPlayWhenReady(false);
        controlView.setCollectChecked(userPaused);
        PlayerDurationCounter.getSharedInstance().stopTimer();
        if (sessionTracker != null) {
            sessionTracker.pause();
        }
        getActivity(getContext()).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        updatePipActions(R.drawable.exo_icon_play, getActivity(getContext()).getString(R.string.cast_pause), 2048, 2048);
    }

    public boolean playNextEpisode() {
        // With more than one episode this asks for episodeIndex + 1, so index 2 requests 3.
        // Without episodes but with related items it requests Integer.MAX_VALUE. It returns true
        // on either path even when no listener is set, which stops onEnded from showing the end
        // state.
        if(episodes!=null && episodes.size()>1) {
            int nextEpisode = this.episodeIndex + 1;

            if (playNextListener != null) {
                playNextListener.onPlayNextEpisode(nextEpisode);
            }

            return true;
        }
        if (hasRelated) {
            if (playNextListener != null) {
                playNextListener.onPlayNextEpisode(Integer.MAX_VALUE);
            }
            return true;
        }

        return false;
    }

    public void setAdView(PlayerAdView adView) {
        this.adView = adView;
    }

    public void logPlayerState() {
        LogUtil.e(">>>>>", "playerView.isReadyPlay" + isPlaying());
        // Requires a player.
        LogUtil.e(">>>>>", "playerView.getPlaybackState" + player.getPlaybackState());
        LogUtil.e(">>>>>", "playerView.playAd" + player.isPlayingAd());
        LogUtil.e(">>>>>", "playerView.Loading" + player.isLoading());
    }

    @Override
    public void onReady() {
        LogUtil.e("uploadPlayTime", "start");
        LogUtil.e("PlayerView", "ExoPlayer ready! ");
        LogUtil.e("PlayerView", "ExoPlayer ready! pos: " + getPlayProgress() + " max: " + player.getDuration());
        PlayerDurationCounter.getSharedInstance().startTimer();
        if (playerListener != null) {
            playStartTime = System.currentTimeMillis();
            liveStartTime = System.currentTimeMillis();
        }
        if (orientationListener != null && !isPaused) {
            orientationListener.enable();
        }
        updateGestureHandler();
        postProgressUpdate();
        controlView.setDuration(player.getDuration());
        controlView.updateTryCountdown();
        // 播放广告时不恢复用户暂停状态
        controlView.resetState(player.isPlaying(), adShowing && vastUrlSet ? false : userPaused);
        loadingBar.setVisibility(GONE);
        if (statsTracker != null) {
            statsTracker.start();
        }
        getActivity(getContext()).getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    public void startSessionTracking(PlaySessionInfo info) {
        // Stamps the current type and position onto the info before starting the tracker, so a
        // player must exist. preparePlayback restarts the same tracker on every later prepare.
        info.setVideoType(videoType);
        info.setPosition(player.getCurrentPosition());
        sessionTracker = new PlayerSessionTracker(info);
        sessionTracker.start(getContext());
    }

    public void postProgressUpdate() {
        // Drops any pending tick and posts one to run at once, restarting the 250 ms loop.
        progressHandler.removeMessages(MSG_PROGRESS_UPDATE);
        progressHandler.sendEmptyMessage(MSG_PROGRESS_UPDATE);
    }

    @Override
    public void onIdle() {
        LogUtil.e("PlayerView", "ExoPlayer idle!");
        getActivity(getContext()).getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    public final void enterPipWindow(Activity activity) {
        // Uses the builder from initView, so it relies on API 26 or later, which enterPipMode
        // checks. The 16:9 ratio and the current on-screen bounds shape the PiP window and its
        // transition.
        builder.setAspectRatio(new Rational(16, 9));
        Rect sourceRect = new Rect();
        getGlobalVisibleRect(sourceRect);
        builder.setSourceRectHint(sourceRect);
        inPictureInPicture = activity.enterPictureInPictureMode(builder.build());

        // A tablet that enters PiP switches to its landscape layout.
        if (inPictureInPicture && isTablet) {
            setOrientationMode(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        controlView.showControlsLocked();
        if (mAdController != null) {
            mAdController.setVisibility(GONE);
        }
        // inPictureInPicture is already set here, so resumePlay plays even after a user pause.
        resumePlay();
    }

    public void setSelectedEpisode(int episodeIndex) {
        // userPaused is cleared even when the index is rejected. An index at or past the list size
        // leaves episodeIndex and the dialog unchanged.
        this.userPaused = false;
        if(episodes!=null && episodeIndex<episodes.size()) {
            this.episodeIndex = episodeIndex;
            if (episodesDialog != null) {
                episodesDialog.selectEpisode(episodeIndex);
            }
        }
    }

    @Override
    public void onError(ExoPlaybackException error) {
        // In PiP the activity is finished first, whatever the error.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && getActivity(getContext()).isInPictureInPictureMode()) {
            getActivity(getContext()).finish();
        }
        // 直播窗口已过期（BehindLiveWindowException），回到默认位置重新准备
        if (error.type == ExoPlaybackException.TYPE_SOURCE && error.getSourceException() instanceof BehindLiveWindowException) {
            player.seekToDefaultPosition();
            player.prepare();
        } else {
            // Every other error is reported, shown as the normal error state (which also leaves
            // full screen), and the screen is allowed to sleep.
            reportPlayError(error);
            setPlayError(PlayError.ERROR_NORMAL);
            LogUtil.e("onPlayError", error.getMessage());
            LogUtil.e("onPlayError", error.toString());
            getActivity(getContext()).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    @SuppressLint("SourceLockedOrientactionActivity")
    public void toggleFullScreen() {
        // Tablets change only the layout and never request a screen rotation.
        if (toggleTabletFullScreen()) {
            return;
        }
        // Landscape requests portrait, and portrait requests landscape. Any other value leaves
        // the requested orientation unchanged.
        int orientation = getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            getActivity(getContext()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            getActivity(getContext()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        // Full-screen-only playback has no inline layout to return to, so leaving full screen
        // takes the container off the content root, hides this view, tells onVodPlayEndListener
        // (which must be set), stops playback and restores the system UI flags.
        if (isFullScreenOnly) {
            ((ViewGroup) getActivity(getContext()).findViewById(android.R.id.content)).removeView(containerLayout);
            setVisibility(GONE);
            onVodPlayEndListener.onVodPlayEnd();
            stopPlay();
            isPaused = false;
            userPaused = false;
            isFullScreen = false;
            controlView.setFullScreen(false);
            if (getActivity(getContext()) == null) {
                return;
            }
            getActivity(getContext()).getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }

    public void setEpisodeIndex(int inx) {
        this.episodeIndex = inx;
    }

    @Override
    public void onEnded() {
        LogUtil.e("PlayerView", "onPlayerEnded");
        reportPlayerRecord();
        if (playNextEpisode()) {
            return;
        }
        if (catchUpListener != null) {
            catchUpListener.onCatchUpStateChange();
            saveCatchUpRecord();
            resumePlay();
            this.catchUpListener = null;
        } else {
            loadingBar.setVisibility(GONE);
            controlView.showWatchRestoreState();
            if (onVodPlayEndListener != null) {
                onVodPlayEndListener.onVodPlayEnd();
                if (videoType != "CLIPS") {
                    disableOrientation();
                }
            }
        }
    }

    @SuppressLint("NewApi")
    public final void animateSidePanel(boolean show) {
        ValueAnimator animator;
        if (show) {
            animator = ValueAnimator.ofFloat(sidePanel.getTranslationX(), 0f);
        } else {
            animator = ValueAnimator.ofFloat(sidePanel.getTranslationX(), sidePanel.getWidth());
        }

        animator.setDuration(300);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float x = (Float) animation.getAnimatedValue();
                sidePanel.setTranslationX(x);
                if (x == sidePanel.getWidth()) {
                    sidePanel.setVisibility(GONE);
                }
            }
        });

        animator.start();
    }

    public final void releasePlayer() {
        // Detaches the render view before stop and release, then nulls player and videoView so the
        // next preparePlayback builds both afresh. Unlike stopPlay it sends no records.
        if (player == null) return;

        stopProgressUpdate();

        if (videoView instanceof SurfaceRenderView) {
            player.clearVideoSurfaceView((SurfaceRenderView) videoView);
        } else if (videoView instanceof TextureRenderView) {
            player.clearVideoTextureView((TextureRenderView) videoView);
        }

        player.removeListener(playbackListener);
        containerLayout.removeView(videoView);
        player.stop();
        player.release();

        videoView = null;
        player = null;
    }

    @Override
    public void onBuffering() {
        LogUtil.e("PlayerView", "Playback buffering!");
        trackBuffering();

        getActivity(getContext()).getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        loadingBar.setVisibility(View.VISIBLE);
    }

    public final boolean toggleTabletFullScreen() {
        // Returns true only for tablets, after toggling between the portrait and landscape layouts
        // through setOrientationMode.
        if (isTablet) {
            if (isFullScreen) {
                setOrientationMode(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            } else {
                setOrientationMode(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
            return true;
        }
        return false;
    }

    public void stopProgressUpdate() {
        progressHandler.removeMessages(MSG_PROGRESS_UPDATE);
    }

    public final void updateGestureHandler() {
        // LIVE and TIME SHIFT, in any case, lock gestures. Gestures are then switched on for every
        // type.
        if (gestureHandler == null) {
            return;
        }
        gestureHandler.setLocked(videoType.equalsIgnoreCase("LIVE") || videoType.equalsIgnoreCase("TIME SHIFT"));
        gestureHandler.enableGestures();
    }

    public final void trackBuffering() {
        // The counter goes up and the duration timer stops on every stall, even without a
        // listener. Both arms of the definition choice give the same string, so the current
        // definition is what gets reported.
        this.bufferingCount++;
        PlayerDurationCounter.getSharedInstance().stopTimer();
        if (this.playerListener != null) {
            PlayerCollectionHelper tracker = PlayerCollectionHelper.INSTANCE;
            if (tracker.shouldReport(PlayerDurationCounter.getSharedInstance().getDuration(), currentDefinition.equals(defaultDefinition) ? defaultDefinition : currentDefinition)) {
                playerListener.onBuffers(tracker.createBufferingRecord(currentDefinition.equals(defaultDefinition) ? defaultDefinition : currentDefinition, this.sourceType, PlayerDurationCounter.getSharedInstance().getDuration(), this.videoType));
            }
        }
    }

    public void resumePlayback() {
        // Needs an existing player and a built mediaSource. Playback is marked wanted straight
        // away.
        isPaused = false;
        player.prepare(mediaSource);
        player.setPlayWhenReady(true);
    }

    public void saveCatchUpRecord() {
        // Sent only for CATCH UP playback with a recorded start, and the start is zeroed so the
        // record goes out once.
        if (this.playerListener != null && this.liveStartTime > 0L && this.videoType.equalsIgnoreCase("CATCH UP")) {
            CatchUpRecord data = PlayerCollectionHelper.createCatchUpRecord(this.liveStartTime);
            this.playerListener.onCatchUp(data);
            this.liveStartTime = 0L;
        }
    }

    public void applyOrientation(int newOrientation) {
        // Like setOrientationMode, but phone portrait always uses the full-width 16:9 size. It
        // does not tell the tablet listener, close the comment dialog or pass the orientation to
        // the control view.
        if (newOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            if(isTablet) {
                exitFullScreen();
                if (settingsController != null) {
                    settingsController.dismissPanels();
                }
            } else {
                isFullScreen = false;
                controlView.setFullScreen(false);

                if (episodesDialog != null) {
                    episodesDialog.dismiss();
                }

                if (settingsController != null) {
                    settingsController.dismissPanels();
                }

                if (sidePanel != null) {
                    sidePanel.setVisibility(GONE);
                }

                DisplayMetrics displayMetrics = ScreenUtils2.getDisplayMetrics(getContext());
                screenWidth = displayMetrics.widthPixels;

                ViewGroup.LayoutParams params = this.getLayoutParams();
                params.width = LayoutParams.MATCH_PARENT;
                params.height = (int) (screenWidth * 0.5625f);

                this.setLayoutParams(params); // 设置播放器的高度
                moveContainerToRoot();
            }

            controlView.setFullScreen(false);
        } else {
            controlView.setFullScreen(true);
            if (settingsController != null) {
                settingsController.dismissPanels();
            }
            enterFullScreenLayout();
            settingView.hide();
        }
    }

    @Override
    public List<AdOverlayInfo> getAdOverlayInfos() {
        List<AdOverlayInfo> list = new ArrayList<>();
        if (adOverlay != null) {
            list.add(new AdOverlayInfo(adOverlay, AdOverlayInfo.PURPOSE_NOT_VISIBLE));
        }
        return ImmutableList.copyOf(list);
    }

    @Override
    public ViewGroup getAdViewGroup() {
        // checkNotNull throws if the overlay is missing; initView creates it.
        return Assertions.checkNotNull(adOverlay, "exo_ad_overlay must be present for ad playback");
    }

    public PlayerControlView getControlView() {
        // Returns null when no control view exists yet.
        if (controlView == null) {
            new Throwable("playControlView must user in playView init finish");
        }
        return controlView;
    }

    public int getCurrentQualityPos() {
        return qualityPos;
    }

    public long getDuration() {
        if (player == null) {
            return 0L;
        }
        return player.getDuration();
    }

    public ViewGroup getGoogleAdController() {
        return mAdController;
    }

    public boolean getIsPrepareEnterPIP() {
        return this.prepareEnterPip;
    }

    public String getLiveRealType() {
        return controlView.getRealLiveType();
    }

    public long getPlayProgress() {
        return player != null ? player.getCurrentPosition() : 0L;
    }

    public void saveTimeShiftRecord() {
        // Closes an EPG record only at the live edge, for TIME SHIFT or LIVE, and only once per
        // start time.
        if (this.playerListener != null && this.liveStartTime > 0L && this.controlView.isAtLive() && (this.videoType.equalsIgnoreCase("TIME SHIFT")||this.videoType.equalsIgnoreCase("LIVE"))) {
            EpgRecord data = PlayerCollectionHelper.createEpgRecord(this.liveStartTime);
            this.playerListener.onEpg(data);
            this.liveStartTime = 0L;
        }
    }

    public void reinit(Context context) {
        // Stops and releases everything, clears both pause flags, then calls initView, which
        // returns early because the control view still exists.
        stopPlay();
        isPaused = false;
        userPaused = false;
        initView(context);
    }

    public final void reportPlayError(ExoPlaybackException error) {
        // Definition is chosen as in trackBuffering, and the type is taken from videoType.
        if (this.playerListener != null) {
            this.playerListener.onPlayerError(PlayerCollectionHelper.createErrorRecord(error, this.currentDefinition.equals(this.defaultDefinition) ? this.defaultDefinition : this.currentDefinition, this.sourceType, this.videoType));
        }
    }

    public void sendDanmakuMessage(String message) {
        controlView.sendDanmaku(getContext(), message, danmakuConfig);
    }

    public void reportPlayStart() {
        // Reports only when the collection helper agrees for the current duration and definition.
        if (playerListener != null && PlayerCollectionHelper.shouldReport(PlayerDurationCounter.getSharedInstance().getDuration(), currentDefinition.equals(defaultDefinition) ? defaultDefinition : currentDefinition)) {
            playerListener.onPlayerStatus(PlayerCollectionHelper.createPlayStartRecord(videoType, currentDefinition.equals(defaultDefinition) ? defaultDefinition : currentDefinition, PlayerDurationCounter.getSharedInstance().getDuration(), sourceType));
        }
    }

    public void setPlayInfo(String url, String type, String key) {
        // A null type is stored as an empty string. DRM keeps the URL as the license address and
        // leaves encryptKey alone; every other type stores the key. Both are set before initPlayer
        // so the player uses them.
        this.sourceType = type;
        if (type == null) {
            this.sourceType = "";
        }
        if (type != null && type.equalsIgnoreCase("drm")) {
            this.drmUrl = url;
            LogUtil.e("PlayerView", url);
        } else {
            this.encryptKey = key;
        }
        initPlayer();
    }

    public final void reportQualityChange() {
        // LIVE and TIME SHIFT produce a live quality record; every other type produces a VOD
        // record.
        if (playerListener != null && PlayerCollectionHelper.shouldReport(PlayerDurationCounter.getSharedInstance().getDuration(), this.currentDefinition.equals(this.defaultDefinition) ? this.defaultDefinition : this.currentDefinition)) {
            Quality data = PlayerCollectionHelper.createQuality(this.currentDefinition, PlayerDurationCounter.getSharedInstance().getDuration(), this.videoType);
            String type = videoType;
            if((type!="LIVE")&&(type!="TIME SHIFT")){
                VodQualityData vodQualityData = new VodQualityData(data.getVodChangeTime(), data.getQuality());
                playerListener.onVodQuality(vodQualityData);
            }else{
                LiveQualityData liveQualityData = new LiveQualityData(data.getChangeTime(), data.getQuality());
                playerListener.onLiveQuality(liveQualityData);
            }
        }
    }

    public void setEpisodes(List<EpisodeInfo> episodes, int episodeIndex) {
        this.episodes = episodes;
        this.episodeIndex = episodeIndex;
    }

    public final void reportPlayerRecord() {
        // The shared duration counter is reset whether or not a record is sent.
        if (this.playerListener != null && PlayerCollectionHelper.shouldReportRecord(this.playStartTime, this.defaultDefinition)) {
            PlayerRecord data = PlayerCollectionHelper.createPlayerRecord(this.videoType, this.playStartTime, PlayerDurationCounter.getSharedInstance().getDuration(), 1, this.defaultDefinition, this.sourceType, this.bufferingCount);
            this.bufferingCount = 0;
            this.playerListener.onPlayerRecord(data);
            this.playStartTime = 0L;
        }

        PlayerDurationCounter.getSharedInstance().reset();
    }

    public void showEpisodesDialog(List<EpisodeInfo> episodes, int idx ,String dramaName) {
        // A new dialog replaces any earlier one. It is only built and given its selection here;
        // onEpisodeSelect shows it later.
        this.episodes = episodes;
        this.episodeIndex = idx;

        episodesDialog = new EpisodesSelectDialog(getContext());
        episodesDialog.setWideLayout(isTablet);
        episodesDialog.setEpisodes(episodes, idx, dramaName);
        episodesDialog.setListener(this::onEpisodeSelected);
    }

    public void saveTimeShiftEnd(){
        // Closes a time-shift record only when playback is away from the live edge, the mirror of
        // saveTimeShiftRecord.
        if (this.playerListener != null && this.liveStartTime > 0L && this.videoType.equalsIgnoreCase("TIME SHIFT") && !this.controlView.isAtLive()) {
            TimeShiftRecord data = PlayerCollectionHelper.createTimeShiftRecord(this.liveStartTime);
            this.playerListener.onTimeShift(data);
            this.liveStartTime = 0L;
        }
    }

    public void resetPlayback() {
        // After release the unsupported state is shown. Full screen is left unless the player is
        // full-screen only, and gestures and orientation are switched off.
        releasePlayer();
        if (controlView != null) {
            controlView.showNoSupportState();
        }
        loadingBar.setVisibility(View.GONE);

        if (!isFullScreenOnly) {
            exitFullScreen();
        }
        disableOrientation();
    }

    public void seekToSecond(long seconds) {
        // Reads as (player exists and not paused) or in PiP. For example, 90 seconds becomes
        // 90,000 ms.
        if (player != null && !isPaused || inPictureInPicture) {
            long position = seconds * 1000L;
            player.seekTo(position);
            continuePlay();
            // Jumping past half the duration drops the midpoint listener, so it does not fire for
            // a skipped half: with a 1,200,000 ms duration, a seek to 700 s clears it.
            if (position >= player.getDuration() / 2L) {
                middleStartListener = null;
            }
            getActivity(getContext()).getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    public void showAd(String title, String url, String vastUrl) {
        // adShowing feeds into the pause state passed to the control view in onReady.
        adShowing = true;
        controlView.showAdOrImage(title, url, vastUrl);
    }

    public final void disableOrientation() {
        // Each part is skipped when its helper is absent.
        if (orientationListener != null) {
            orientationListener.disable();
        }
        if (gestureHandler != null) {
            gestureHandler.disableGestures();
        }
    }

    public void setPlayUrlWithFlag(String url, boolean mediaSourceFlag) {
        // The flag is stored before building the source because preparePlayback passes mediaFlag
        // to the source builder.
        this.mediaFlag = mediaSourceFlag;
        preparePlayback(url, false,"");
    }

    @Override
    public void onAdEvent(AdEvent adEvent) {
        // An ad start shows the ad bar. A content resume hides it and posts a seek to the current
        // position, so after the event returns, seekTo runs continuePlay and restarts ticks for
        // the content.
        switch (adEvent.getType()){
            case STARTED:
                mAdController.setVisibility(VISIBLE);
                controlView.showControlsLocked();
                break;
            case CONTENT_RESUME_REQUESTED:
                mAdController.setVisibility(GONE);
                controlView.showControlsLocked();
                post(new Runnable() {
                    @Override
                    public void run() {
                        seekTo(player.getCurrentPosition());
                    }
                });
                break;
            default:
                break;
        }
    }

    public void enterFullScreenLayout() {
        // The container is removed from both possible parents first, because a view with a parent
        // cannot be added elsewhere. It then fills the activity's content view.
        ViewGroup rootView = (ViewGroup) getActivity(getContext()).findViewById(android.R.id.content);
        rootView.removeView(containerLayout);
        this.removeView(containerLayout);

        // 设置全屏布局
        isFullScreen = true;
        controlView.setFullScreen(true);
        FrameLayout.LayoutParams fullScreenLayoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );
        rootView.addView(containerLayout, fullScreenLayoutParams);
    }

    public final void preparePlayback(String url, boolean hasSubtitle, String subtitleUrl) {
        // Creates the player on first use.
        if (player == null) {
            initPlayer();
        }

        // DASH content renders into a SurfaceView and everything else into a TextureView, but only
        // if no render view exists yet.
        if (MediaSourceHelper.detectContentType(url) == C.TYPE_DASH) {
            LogUtil.e("PlayerView", "use SurfaceView");
            initSurfaceView(getContext());
        } else {
            LogUtil.e("PlayerView", "use TextureView");
            initTextureView(getContext());
        }

        loadingBar.setVisibility(View.VISIBLE);
        this.currentUrl = url;
        this.currentSubtitle = subtitleUrl;
        this.hasSubtitle = hasSubtitle;

        // A subtitle is added only when it is requested and its URL is non-empty.
        if (hasSubtitle && !subtitleUrl.isEmpty()) {
            MediaSource mediaSourceIn = MediaSourceHelper.buildMediaSource(url, this.getContext(), this.encryptKey, this.sourceType, this.mediaFlag, this.drmUrl);
            this.mediaSource = MediaSourceHelper.addSubtitle(mediaSourceIn, subtitleUrl, this.getContext(), drmUrl);
        } else {
            this.mediaSource = MediaSourceHelper.buildMediaSource(url, this.getContext(), this.encryptKey, this.sourceType, this.mediaFlag, this.drmUrl);
        }
        String vastUrl = this.vastUrl;
        // With a VAST tag the loader is released and rebound, and the content is wrapped in an
        // AdsMediaSource that uses this view as its ad view provider. The tag is then cleared so
        // the next prepare plays content only.
        if (vastUrl!=null &&!vastUrl.isEmpty()) {
            adsLoader.release();
            adsLoader.setPlayer(player);
            Uri adUri = Uri.parse(this.vastUrl);
            DataSpec adDataSpec = new DataSpec(adUri);
            DefaultMediaSourceFactory mediaSourceFactory = new DefaultMediaSourceFactory(getContext());
            AdsMediaSource adsMediaSource = new AdsMediaSource(mediaSource, adDataSpec, 2, mediaSourceFactory, adsLoader,this);
            player.setMediaSource(adsMediaSource);
            this.vastUrl = "";
        } else {
            adsLoader.setPlayer(player);
            player.setMediaSource(mediaSource);
        }

        // setMediaSource resets to the default position, so callers that keep the position seek
        // after this returns.
        player.prepare();
        if (sessionTracker != null) {
            sessionTracker.start(getContext());
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void pausePlay() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N || !getActivity(getContext()).isInPictureInPictureMode()) {
            if (player != null && prepareEnterPip && !userPaused && player.isPlaying() && UserInfoUtils.getIfShowEnterPIP()) {
                // 播放中退到后台时自动进入画中画
                enterPipMode(getActivity(getContext()));
                prepareEnterPip = false;
            } else {
                isPaused = true;
                if (this.player == null) {
                    return;
                }
                stopProgressUpdate();
                this.player.setPlayWhenReady(false);
                controlView.setCollectChecked(userPaused);
                PlayerDurationCounter.getSharedInstance().stopTimer();
                if (sessionTracker != null) {
                    sessionTracker.pause();
                }
                getActivity(getContext()).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            }
        }
    }

    public void moveContainerToRoot() {
        ((ViewGroup) getActivity(getContext()).findViewById(android.R.id.content)).removeView(containerLayout);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );
        this.removeView(containerLayout);
        this.addView(containerLayout, params);
    }

    public void showPreviewStop() {
        this.setPreviewFinish(false);
    }

    public void enterPipMode(Context context) {
        // 在 Android 8.0 及以上版本支持画中画
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // 检查设备是否支持画中画
            if (!getContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)) {
                return;
            }

            AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            AppCompatActivity activity = this.getActivity(this.getContext());

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                if (appOpsManager.unsafeCheckOpNoThrow(AppOpsManager.OPSTR_PICTURE_IN_PICTURE, context.getApplicationInfo().uid, context.getPackageName()) == AppOpsManager.MODE_ALLOWED) {
                    enterPipWindow(activity);
                } else {
                    requestPipPermission(context, activity);
                }
            } else {
                if (appOpsManager.checkOp(AppOpsManager.OPSTR_PICTURE_IN_PICTURE, context.getApplicationInfo().uid, context.getPackageName()) == AppOpsManager.MODE_ALLOWED) {
                    enterPipWindow(activity);
                } else {
                    requestPipPermission(context, activity);
                }
            }
        }
    }

    /**
     * 设置数据
     */
    public void setupPlayerData(PlayerSettingData playerSetting, int defaultQuality) {
        // The setting panel is rebuilt before the settings are applied. Both definitions take the
        // name at the default index only when the list has it: with three entries and index 1 they
        // take entry 1, while index 3 leaves them unchanged.
        qualityPos = defaultQuality;
        initSettingView(getContext());
        this.initSettings(playerSetting);

        if (playerSetting.getPlayUrlList() != null && playerSetting.getPlayUrlList().size() > qualityPos) {
            this.currentDefinition = this.defaultDefinition = playerSetting.getPlayUrlList().get(qualityPos).qualityName;
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void resumePlay() {
        controlView.resetPlayer();
        if (adView != null && adView.isAdPlaying()) {
            return;
        }

        isPaused = false;
        if (this.player != null && (!userPaused || inPictureInPicture)) {
            player.setPlayWhenReady(true);
            if (sessionTracker != null) {
                sessionTracker.resume();
            }
            getActivity(getContext()).getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            updatePipActions(R.drawable.exo_icon_pause, getActivity(getContext()).getString(R.string.cast_pause), 2049, 2049);
            userPaused = false;
        }
    }

    @SuppressLint("SourceLockedOrientactionActivity")
    public void exitFullScreen() {
        String type = videoType;
        if (type!=null&&type.equals("CLIPS")) return;

        isFullScreen = false;
        controlView.setFullScreen(false);

        if (exitTabletFullScreen()) return;
        moveContainerToRoot();
        getActivity(getContext()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        moveContainerToRoot();
    }

    public void setTrialParams(String adTag, boolean trial, long trialTime) {
        // Trial mode also suppresses the midpoint callback in the progress loop.
        trialMode = trial;
        controlView.setTrialParams(adTag, trial, trialTime);
    }

    public void setHasRelated(boolean hasRelated){
        this.hasRelated = hasRelated;
    }

    public void setIsFullScreenOnly(Boolean isFullScreenOnly){
        this.isFullScreenOnly = isFullScreenOnly;
    }

    public void setIsHasEpisode(Boolean hasEpisode) {
        controlView.setHasEpisode(hasEpisode);
    }

    public void setIsPrepareEnterPIP(boolean state) {
        prepareEnterPip = state;
    }

    public void setLiveCollectState(boolean collected) {
        controlView.setCollectState(collected);
    }

    public void setLoginButtonClickListener(OnLoginClickListener listener) {
        this.loginListener = listener;
    }

    public void setOnCatchUpStateChangeListener(OnCatchUpStateChangeListener listener) {
        this.catchUpListener = listener;
    }

    public void setOnCollectStateChangeListener(OnCollectStateChangeListener listener) {
        this.collectStateListener = listener;
    }

    public void setOnDownloadClickListener(OnDownloadClickListener listener) {
        this.downloadListener = listener;
    }

    public void setOnEpisodesClickListener(OnEpisodesClickListener listener) {
        this.episodesListener = listener;
    }

    public void setOnMiddleStartListener(OnMiddleStartListener middleStartListener) {
        this.middleStartListener = middleStartListener;
    }

    public void setOnPayButtonClickListener(OnPayClickListener listener) {
        this.payListener = listener;
    }

    public void setOnPlayNextEpisodeListener(OnPlayNextEpisodeListener listener) {
        this.playNextListener = listener;
    }

    public void setOnShareClickListener(OnShareClickListener listener) {
        this.shareListener = listener;
    }

    public void setOnTabletFullChange(OnTabletFullChangeListener tabletFullChangeListener) {
        this.tabletChangeListener = tabletFullChangeListener;
    }

    public void setOnTimeShiftSeekListener(OnTimeShiftSeekListener listener) {
        this.timeShiftSeekListener = listener;
    }

    public void setOnTrafficConfirmClickListener(OnTrafficConfirmClickListener listener) {
        this.hotLiveView = listener;
    }

    public void setOnVodPlayEndListener(OnVodPlayEndListener onVodPlayEndListener) {
        this.onVodPlayEndListener = onVodPlayEndListener;
    }

    public void setOrientationDetector(OrientationDetector orientationListener) {
        this.orientationListener = orientationListener;
    }

    public void setPlayError(PlayError error){
        stopProgressUpdate();
        if (controlView != null) {
            controlView.setPlayError(error);
        }
        loadingBar.setVisibility(GONE);

        exitFullScreen();
        disableOrientation();
        getActivity(getContext()).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    public void setPlaySpeed(float speed) {
        // Keeps the current pitch and replaces only the speed. A player must exist.
        PlaybackParameters param = player.getPlaybackParameters();
        PlaybackParameters newParam = new PlaybackParameters(speed, param.pitch);
        player.setPlaybackParameters(newParam);
    }

    public void setPlayUrl(String url) {
        preparePlayback(url, false,"");
    }

    public void setPlayerCollectionCallback(PlayerListener callback) {
        this.playerListener = callback;
    }

    public void setPlayerControlView(PlayerControlView controlView) {
        // Adds the view directly to this view, not to containerLayout.
        this.controlView = controlView;
        addView(controlView);
    }

    public void setPreviewFinish(boolean exitFullScreen) {
        // Ticks stop, playback stops, the render view is removed and the rental state is shown.
        // exitFullScreen runs only when asked.
        stopProgressUpdate();
        if(exitFullScreen) {
            exitFullScreen();
        }
        if (this.player != null) {
            this.player.stop();
            this.player.release();
        }
        if (this.videoView != null) {
            this.containerLayout.removeView(this.videoView);
            this.videoView = null;
        }
        if (controlView != null) {
            controlView.showRentalState();
        }
        loadingBar.setVisibility(GONE);
        disableOrientation();
    }

    public void setTimeShiftDuration(int hours) {
        // The stored hours drive the offset math in onSeekTo, and the control view gets the same
        // value when it exists.
        this.timeShiftHours = hours;
        if(this.controlView!= null) {
            this.controlView.setTimeShiftDuration(hours);
        }
    }

    public void setVastUrl(String vastUrl) {
        // The flag stays set for the life of the view, while the URL is consumed by the next
        // preparePlayback.
        this.vastUrlSet = true;
        this.vastUrl = vastUrl;
    }

    /** Shows the item's title on the player bar. */
    public void setPlayerData(PlayerData data) {
        setVideoTitle(data.getTitle());
    }

    public void setVideoTitle(String title) {
        // Null or empty titles are shown as an empty title.
        if (title != null && !title.isEmpty()) {
            controlView.setVideoTitle(title);
        } else {
            controlView.setVideoTitle("");
        }
    }

    public void setVideoType(String type) {
        // Changing type ends trial mode. TIME SHIFT starts the tick loop, which stops again at
        // once if nothing is playing.
        this.trialMode = false;
        this.videoType = type;
        controlView.setVideoTypeWithLive(type, showLiveTag);
        if (type.equals("TIME SHIFT")) {
            postProgressUpdate();
        }

        // Only LIVE builds a comment dialog. Its send button posts the text with the user's
        // nickname and avatar through ChatKit and closes the dialog.
        if (type.equals("LIVE")) {
            danmakuDialog = new CommentInputDialog(getContext(),
                    R.style.inputDialog, "");
            danmakuDialog.setOnButtonClickListener(new CommentInputDialog.ButtonClickListener((text) -> {
                String nickname = UserInfoUtils.userInfo().getUserInfo().getNickName();
                ChatKit.sendMessage(UserInfoUtils.userInfo().getUserInfo().getAvatar(), text, nickname);
                danmakuDialog.dismiss();
                return null;
            }));
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void stopPlay() {
        this.reportPlayerRecord();

        this.saveCatchUpRecord();

        this.stopProgressUpdate();
        if (this.player != null) {
            if (this.videoView instanceof SurfaceRenderView) {
                this.player.clearVideoSurfaceView((SurfaceRenderView) this.videoView);
            } else if (this.videoView instanceof TextureRenderView) {
                this.player.clearVideoTextureView((TextureRenderView) this.videoView);
            }

            this.player.removeListener(this.playbackListener);
            this.player.stop();
            this.player.release();
            this.player = null;
        }

        this.containerLayout.removeView(this.videoView);
        controlView.resetProgress();
        if (this.orientationListener != null) {
            this.orientationListener.disable();
        }

        if (this.loadingBar != null) {
            this.loadingBar.setVisibility(GONE);
        }

        if (this.videoView != null) {
            this.videoView = null;
        }

        if(this.gestureHandler !=null){
            this.gestureHandler.disableGestures();
        }
        if (this.statsTracker != null) {
            statsTracker.stop();
        }
        // The keep-screen-on flag is cleared here.
        getActivity(getContext()).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    public void restorePipState() {
        // Does nothing after an explicit full-screen request. A tablet returning from PiP puts the
        // container back inside this view and returns the control view to portrait.
        if (fullScreenExitRequested) return;
        if (isTablet && inPictureInPicture) {
            moveContainerToRoot();

            inPictureInPicture = false;
            if(controlView != null) {
                isFullScreen = false;
                controlView.onOrientationChanged(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        }
    }

    public final void requestPipPermission(Context context, Activity activity){
        // Shows a hint, then opens the system PiP settings for this package. Any exception from
        // starting that screen is caught and printed.
        Toast.makeText(context, R.string.player_view_pip_permissions_tips, Toast.LENGTH_LONG).show();
        try {
            Intent intent = new Intent("android.settings.PICTURE_IN_PICTURE_SETTINGS",
                    Uri.parse("package:" + activity.getPackageName()));
            context.startActivity(intent);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 退出平板全屏模式
     */
    public final boolean exitTabletFullScreen() {
        // Phones return false and are left untouched, so exitFullScreen continues with the phone
        // path.
        if (!isTablet) return false;
        moveContainerToRoot();
        isFullScreen = false;
        controlView.setFullScreen(false);
        return true;
    }

    public void stopLoading() {
        // Hides the spinner and shows the restore state.
        loadingBar.setVisibility(GONE);
        controlView.showWatchRestoreState();
    }

    public final AppCompatActivity getActivity(Context context) {
        // Walks the ContextWrapper chain until it reaches an Activity, which is cast to
        // AppCompatActivity. It returns null when the chain has no activity, and most callers use
        // the result directly.
        AppCompatActivity activity = null;
        if (context != null) {
            if (context instanceof Activity) {
                activity = (AppCompatActivity) context;
            } else if (context instanceof ContextWrapper) {
                activity = getActivity(((ContextWrapper) context).getBaseContext());
            }
        }
        return activity;
    }

    public void continuePlay() {
        // Same guard as seekToSecond: a player that is not paused, or PiP. PiP gets the pause icon
        // with control type 2049.
        if (player != null && !isPaused || inPictureInPicture) {
            player.setPlayWhenReady(true);
            isPaused = false;
            getActivity(getContext()).getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            updatePipActions(R.drawable.exo_icon_pause, getActivity(getContext()).getString(R.string.cast_pause), 2049, 2049);
        }
    }

    public final void initControls(Context context) {
        // The control view is the first child of the black container, and the container is added
        // to this view.
        initControlView(context);
        containerLayout = new FrameLayout(getContext());
        containerLayout.setBackgroundColor(getResources().getColor(R.color.black));
        this.addView(containerLayout);
        containerLayout.addView(controlView);
    }

    public void reloadSource(String url) {
        // Keeps the current subtitle choice when switching URL.
        preparePlayback(url, hasSubtitle, currentSubtitle);
    }

    public final void initDanmaku() {
        this.danmakuConfig = PlayerSettings.createDefaultConfig();
        BaseDanmakuParser loaderFactory = PlayerSettings.createLoaderFactory();
        // The config stored in danmakuConfig is the one given to the control view, and
        // sendDanmakuMessage uses it later.
        DanmakuContext config = this.danmakuConfig = PlayerSettings.createDefaultConfig();
        controlView.prepareDanmaku(config, loaderFactory);
    }

    public void updatePipActions(int iconRes, String title, int controlType, int requestCode) {
        // Needs the builder from initView, which exists on the same API levels.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }
        ArrayList<RemoteAction> actions = new ArrayList<>();
        // FLAG_UPDATE_CURRENT，新系统上再加 FLAG_MUTABLE
        int flags = PendingIntent.FLAG_UPDATE_CURRENT;
        // On S and later the PendingIntents are also marked mutable.
        if (androidx.core.os.BuildCompat.isAtLeastS()) {
            flags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE;
        }
        // All three broadcasts share one action and differ in their control_type extra. Each has
        // its own request code, because extras do not make PendingIntents distinct, and without it
        // they would replace each other.
        PendingIntent controlIntent = PendingIntent.getBroadcast(getActivity(getContext()), requestCode,
                new Intent("media_control").putExtra("control_type", controlType), flags);
        PendingIntent forwardIntent = PendingIntent.getBroadcast(getActivity(getContext()), 2050,
                new Intent("media_control").putExtra("control_type", 2050), flags);
        PendingIntent rewindIntent = PendingIntent.getBroadcast(getActivity(getContext()), 2051,
                new Intent("media_control").putExtra("control_type", 2051), flags);
        RemoteAction rewindAction = new RemoteAction(Icon.createWithResource(getActivity(getContext()), R.drawable.ic_rewind_15),
                "rewind", "rewind", rewindIntent);
        // Live playback shows the skip buttons disabled. The order is rewind, the main control,
        // then forward.
        if (videoType == "LIVE") {
            rewindAction.setEnabled(false);
        }
        actions.add(rewindAction);
        Icon icon = Icon.createWithResource(getActivity(getContext()), iconRes);
        actions.add(new RemoteAction(icon, title, title, controlIntent));
        RemoteAction forwardAction = new RemoteAction(Icon.createWithResource(getActivity(getContext()), R.drawable.ic_fast_forward_15),
                "fast_forward", "fast_forward", forwardIntent);
        if (videoType == "LIVE") {
            forwardAction.setEnabled(false);
        }
        actions.add(forwardAction);
        builder.setActions(actions);
        getActivity(getContext()).setPictureInPictureParams(builder.build());
    }

    public final void initPlayer() {
        // Builds the player only once. The HTTP factory is kept, and the DRM callback uses the
        // drmUrl set beforehand.
        if (player == null) {
            DefaultHttpDataSource.Factory dataSourceFactory = (DefaultHttpDataSource.Factory) (httpFactory = new DefaultHttpDataSource.Factory());
            HttpMediaDrmCallback drmCallback = new HttpMediaDrmCallback(drmUrl, dataSourceFactory);
            new DefaultDrmSessionManager.Builder().build(drmCallback);
            AdaptiveTrackSelection.Factory trackSelectionFactory = new AdaptiveTrackSelection.Factory();

            DefaultRenderersFactory factory = new DefaultRenderersFactory(getContext());
            trackSelector = new DefaultTrackSelector(getContext(), trackSelectionFactory);

            // 设置初始轨道配置
            if (settingView!=null && !settingView.getAudioLanguage().isEmpty()) {
                audioLanguage = settingView.getAudioLanguage();
                trackSelector.setParameters(trackSelector.buildUponParameters()
                        .setMaxVideoSizeSd()
                        .setPreferredAudioLanguage(audioLanguage));
            }
            player = new SimpleExoPlayer.Builder(getContext(), factory).setTrackSelector(trackSelector).setBandwidthMeter(bandwidthMeterBuilder.build()).build();
            // The PlaybackListener receives this view. releasePlayer and stopPlay remove this
            // listener; the size listener is not removed.
            playbackListener = new PlaybackListener(this);
            player.addListener(playbackListener);
            player.addListener(new Player.Listener() {
                @Override
                public void onVideoSizeChanged(VideoSize videoSize) {
                    LogUtil.e("PlayerView", "onVideoSizeChanged");
                    if (videoView != null) {
                        if (videoView instanceof SurfaceRenderView) {
                            ((SurfaceRenderView) videoView).setVideoSize(videoSize.width, videoSize.height);
                            ((SurfaceRenderView) videoView).setAspectRatio(aspectRatioMode);
                        } else if (videoView instanceof TextureRenderView) {
                            ((TextureRenderView) videoView).setVideoSize(videoSize.width, videoSize.height);
                            ((TextureRenderView) videoView).setAspectRatio(aspectRatioMode);
                        }
                    }
                }
            });
            initGesture();
        }

        // The gesture lock is refreshed unless playback is within its last second, in which case
        // gestures keep their current state.
        if(!isAtEnd()) {
            updateGestureHandler();
        }

        // Attaches subtitles to the current player on every call.
        initSubtitleView(getContext());
    }

    public final void initProgressBar() {
        // 创建一个 ProgressBar 对象
        loadingBar = new ProgressBar(getContext());

        // 设置 ProgressBar 的布局参数
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT,
                Gravity.CENTER
        );

        // 将 ProgressBar 添加到 FrameLayout 中
        loadingBar.setLayoutParams(params);
        // Added after the control view, so the spinner draws above the controls.
        containerLayout.addView(loadingBar);
    }

    public interface OnTabletFullChangeListener {
        /**
         * Receives the orientation passed to setOrientationMode, such as portrait or landscape.
         */
        void onTabletFullChange(int mode);
    }

    public interface OnEpisodesClickListener {
        void onEpisodesClick();
    }

    public interface OnLoginClickListener {
        void onLoginClick();
    }

    public interface OnPayClickListener {
        /**
         * Receives the code sent with the control view's pay action (4000).
         */
        void onPayClick(String code);
    }

    public interface OnDownloadClickListener {
        void onDownloadClick();
    }

    public interface OnMiddleStartListener {
        /**
         * Called once when playback first passes the midpoint outside trial mode.
         */
        void onMiddleStart();
    }

    public interface OnShareClickListener {
        void onShareClick();
    }

    public interface OnVodPlayEndListener {
        void onVodPlayEnd();
    }

    public interface OnTrafficConfirmClickListener {
        void onTrafficConfirm();
    }

    public interface OnTimeShiftSeekListener {
        /**
         * The offset is milliseconds back from the live edge, and atLive is true when the seek
         * reached or passed the end of the window.
         */
        void onTimeShiftSeek(long offset, int qualityPos, boolean atLive);
    }

    public interface OnPlayNextEpisodeListener {
        /**
         * Receives the next episode index, or Integer.MAX_VALUE when a related item should play.
         */
        void onPlayNextEpisode(int episode);
    }

    public interface OnCollectStateChangeListener {
        void onCollectStateChange(boolean collected);
    }

    public interface OnCatchUpStateChangeListener {
        /**
         * Called once when catch-up playback ends; the listener is cleared afterwards.
         */
        void onCatchUpStateChange();
    }
}
