/*
 * Drives the on-screen controls of a video player: one inflated layout of buttons, a seek bar,
 * state overlays, a placeholder card, an ad area and a bullet-comment view, all shaped by the
 * string videoType and a set of public flags. The host sets the type through setVideoType,
 * setVideoTypeWithLive or setTrialParams, and each of these reapplies visibility through
 * updateControlsForState using the activity's requested orientation. User actions reach onClick
 * and onCheckedChanged, which forward them to a PlayControlListener; that listener must be set
 * before any control is used. A main-looper Handler shares timer state with the view. It hides the
 * control bar five seconds after it appears, ticks a trial countdown once a second, and runs
 * system-UI changes 100 ms after a layout pass.
 */
package com.zalsaro.player;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.mediarouter.app.MediaRouteButton;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.google.android.gms.cast.framework.CastButtonFactory;
import com.zalsaro.common.util.LogUtil;
import com.zalsaro.common.util.UserInfoUtils;
import com.zalsaro.widget.CollectView;
import com.zalsaro.widget.GestureControlView;

import app.player.ChatKit;
import app.player.PlayerSettings;
import app.player.listener.PlayControlListener;
import app.player.listener.BitmapLoader;
import app.player.util.LiveTimeFormatter;
import app.player.listener.ScreenUtils2;
import app.player.listener.StatusBarHelper;
import app.player.listener.TimeFormatter;
import app.player.widget.CastDialogFactory;
import app.player.widget.GestureTouchListener;
import app.player.error.PlayError;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;
import master.flame.danmaku.ui.widget.DanmakuView;

/**
 * The view is its own click and checked-change listener for its child controls and tells them
 * apart by view id. The root click listener switches between a toggle and null as overlay states
 * are entered and cleared.
 */
public class PlayerControlView extends FrameLayout
    implements CompoundButton.OnCheckedChangeListener, View.OnClickListener {

  /**
   * Unwraps ContextWrapper layers recursively until it finds an Activity. It returns null for a
   * null context or for any context that is not a wrapper. Callers in this class use the result
   * without a null check, so the view must sit under an Activity context.
   */
  public static Activity getActivity(Context context) {
    if (context == null) {
      return null;
    } else if (context instanceof ContextWrapper) {
      if (context instanceof Activity) {
        return (Activity) context;
      }
      return getActivity(((ContextWrapper) context).getBaseContext());
    }
    return null;
  }

  /**
   * Bound to the main looper, so delayed messages run on the UI thread whichever thread posts
   * them. Senders remove pending messages of the same kind before posting, which keeps at most one
   * auto-hide and one countdown tick queued.
   */
  public final android.os.Handler uiHandler =
      new android.os.Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
          super.handleMessage(msg);
          switch (msg.what) {
            // Passing true hides the control bar. This is the auto-hide timeout, posted 5000 ms
            // after the bar is shown.
            case HIDE_MSG:
              {
                setControlWidgetVisibility(true);
                break;
              }
            case TRY_COUNTDOWN_MSG:
              {
                // Each tick takes one second off the count. With a 30000 ms limit the label reads
                // 29, 28 and so on, and it reaches 0 after thirty ticks.
                tryCountdown -= 1000;
                tryTimeView.setText(tryCountdown / 1000 + "");
                uiHandler.removeMessages(TRY_COUNTDOWN_MSG);
                // The chain stops only when the count is at or below zero during a trial, and
                // onTrialEnd then fires. Otherwise the next tick is posted one second later.
                if (tryCountdown <= 0 && isTrial) {
                  playControlListener.onTrialEnd();
                } else {
                  uiHandler.sendEmptyMessageDelayed(TRY_COUNTDOWN_MSG, 1000);
                }
                break;
              }
            // Posted with a 100 ms delay by updateControlsForState, so the system-bar change runs
            // after the landscape visibility pass.
            case SET_IMMERSIVE_MSG:
              {
                castHelper.setImmersive();
                break;
              }
            case REFRESH_SYSTEM_UI_MSG:
              {
                castHelper.refresh();
                break;
              }
          }
        }
      };
  public final LinearLayout networkStateLayout;
  public ImageView placeholderImage;
  public TextView channelNameText;
  public TextView durationText;
  public TextView playCountView;
  /**
   * This field and the placeholder views above stay null until the first showPlaceholder call
   * inflates the card. setPlaceholderVisible checks for that null.
   */
  public FrameLayout placeholderLayout;
  public ImageView startPlayButton;

  /**
   * Toggles the bar. The argument is true when the bar is currently visible, and
   * setControlWidgetVisibility reads true as a request to hide.
   */
  private void onRootClick(View view) {
    setControlWidgetVisibility(controlWidget.getVisibility() == VISIBLE);
  }

  /**
   * resetState installs this as the root click handler after it clears an overlay. It toggles the
   * bar the same way as onRootClick.
   */
  private void onStateClick(View view) {
    setControlWidgetVisibility(controlWidget.getVisibility() == VISIBLE);
  }

  /**
   * Its current visibility decides each toggle. setControlWidgetVisibility flips it between
   * VISIBLE and GONE with alpha animations.
   */
  public final View controlWidget;
  /**
   * The episode selector is shown only when this flag and isFullScreen are both true. Most
   * visibility updates recompute that pair.
   */
  public boolean hasEpisode = false;
  public final TextView durationView;
  public final TextView positionView;
  public final SeekBar progressBar;
  public final ImageButton backButton;
  public final CheckBox playPauseCheckBox;
  public final MediaRouteButton castButton;
  public final CheckBox fullScreenCheckBox;
  public final TextView videoTitleView;
  public final TextView liveTypeView;
  public final ImageView liveIconView;
  public final CollectView collectView;
  public final ImageButton episodeSelectButton;
  public final ImageButton downloadButton;
  public final ImageButton settingButton;
  public final ImageButton shareButton;
  /**
   * Each overlay method (showAllowTrafficState, showRentalState, setPlayError) replaces this
   * button's text and click handler, so the last overlay shown decides what a tap does.
   */
  public final Button stateControlButton;
  public final TextView stateTipsView;
  public final View stateView;
  public final ImageButton failBackButton;
  public final ImageButton replayButton;
  public final View bottomShadow;
  public final View tryCountdownView;
  public final TextView tryTimeView;
  public final View rentalView;
  public final View adParent;
  public final ImageView adImageView;
  /**
   * Handlers call this without a null check, so it must be set through setPlayControlListener
   * before any control is touched.
   */
  public PlayControlListener playControlListener;
  public final ImageButton shortcutButton;
  public final ImageButton createGifButton;
  public final ImageButton popTextButton;
  public Button trailerTipsButton;
  public final View rightControls;
  /**
   * Created from the host activity in the constructor. Its setImmersive, refresh and applyTheme
   * calls change the system UI for full-screen and normal modes.
   */
  public final StatusBarHelper castHelper;
  public final ImageButton pipButton;
  public final ImageView adCloseView;
  public final GestureControlView gestureView;
  public final FrameLayout googleAdLayout;
  public final ImageView closeTinyView;
  public CheckBox muteCheckBox;
  public CheckBox danmaSwitch;
  public ImageButton danmaCommentButton;
  public OnPlaceholderClickListener placeholderClickListener;

  public interface OnPlaceholderClickListener {
    public void onPlaceholderClick();
  }

  public interface PlaceholderClickListener {}

  /**
   * Message codes for uiHandler. They only need to be distinct from one another within that
   * handler.
   */
  private static final int HIDE_MSG = 5;
  private static final int TRY_COUNTDOWN_MSG = 6;
  /**
   * Set by showControlsLocked and cleared by restoreControls. While it is true, the hide path
   * drops the bar without the fade-out animation.
   */
  public boolean isForcedShown;
  /**
   * When this is set, the paths that would show failBackButton hide it again afterwards, for
   * example resetToErrorState and showWatchRestoreState.
   */
  public boolean hideFailBack;
  public boolean isTrial = false;
  /**
   * Trial length in milliseconds, compared with playback and seek positions. tryCountdown below
   * starts at the same value and the handler ticks count it down.
   */
  public long tryLimit;
  public long tryCountdown;
  public DanmakuView danmakuView;
  /**
   * -1 means no time-shift position has been chosen. refreshSeekBar then puts the thumb at the
   * live edge, and resetProgress sets the field back to -1.
   */
  public int timeShiftProgress = -1;
  private static final int SET_IMMERSIVE_MSG = 4003;
  private static final int REFRESH_SYSTEM_UI_MSG = 4004;
  /**
   * Compared with literal names such as LIVE, TIME SHIFT, CATCH UP, PREVIEW_ONLY and SHORT VIDEO.
   * Many layout and seek decisions branch on this value.
   */
  public String videoType = "MOVIES";

  /**
   * isWidgetShow describes the bar's current state, not the target. true hides the bar and cancels
   * auto-hide; false shows it and starts the five-second auto-hide.
   */
  private void setControlWidgetVisibility(boolean isWidgetShow) {
    // In picture-in-picture mode the controls may only be hidden, never shown
    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N
        && PlayerControlView.getActivity(getContext()).isInPictureInPictureMode()) {
      if (isWidgetShow) {} else {
        return;
      }
    }
    // lockControls hides every child, so toggling is refused in both directions while the view is
    // locked.
    if (isLocked) {
      return;
    }
    if (isWidgetShow) {
      episodeSelectButton.setVisibility(isFullScreen && hasEpisode ? VISIBLE : GONE);
      Log.e(">>>>>>1>>>>>>", "controlWidget.getVisibility() == VISIBLE: " + (controlWidget.getVisibility()==VISIBLE));
      Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.anim_alpha_out);
      // The bar fades out only if it was actually visible. A forced-shown bar is removed without
      // the animation.
      if (controlWidget.getVisibility() == VISIBLE) {
        controlWidget.setVisibility(GONE);
        if (!isForcedShown) {
          controlWidget.startAnimation(animation);
        }
      }
      // When hideFailBack is set, failBackButton hides together with the bar so it does not stay
      // over the video.
      if (hideFailBack) {
        failBackButton.setVisibility(GONE);
        failBackButton.startAnimation(animation);
      }
      // In preview mode the mute box and tips button sit outside controlWidget. translationY sets
      // an absolute offset, so they move between +10 dp (bar hidden, 150 ms) and -10 dp (bar
      // shown, 300 ms), a 20 dp travel.
      if (videoType.equals("PREVIEW_ONLY")) {
        muteCheckBox
            .animate()
            .translationX(0)
            .setDuration(150)
            .setInterpolator(new AccelerateDecelerateInterpolator())
            .translationY(ScreenUtils2.dpToPx(getContext(), 10))
            .start();
        trailerTipsButton
            .animate()
            .translationX(0)
            .setDuration(150)
            .setInterpolator(new AccelerateDecelerateInterpolator())
            .translationY(ScreenUtils2.dpToPx(getContext(), 10))
            .start();
      }
      // Once the bar is hidden, no auto-hide message is left pending.
      uiHandler.removeMessages(HIDE_MSG);
    } else {
      episodeSelectButton.setVisibility(isFullScreen && hasEpisode ? VISIBLE : GONE);
      Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.anim_alpha_in);
      // The bar fades in only from GONE. A bar that is already visible just gets its timer
      // restarted below.
      if (controlWidget.getVisibility() == GONE) {
        controlWidget.setVisibility(VISIBLE);
        controlWidget.startAnimation(animation);
      }
      if (videoType.equals("PREVIEW_ONLY")) {
        muteCheckBox
            .animate()
            .translationX(0)
            .setDuration(300)
            .setInterpolator(new AccelerateDecelerateInterpolator())
            .translationY(ScreenUtils2.dpToPx(getContext(), -10))
            .start();
        trailerTipsButton
            .animate()
            .translationX(0)
            .setDuration(300)
            .setInterpolator(new AccelerateDecelerateInterpolator())
            .translationY(ScreenUtils2.dpToPx(getContext(), -10))
            .start();
      }
      // Removing the message before posting restarts the timer. Each show gives a full 5000 ms
      // before HIDE_MSG hides the bar.
      uiHandler.removeMessages(HIDE_MSG);
      uiHandler.sendEmptyMessageDelayed(HIDE_MSG, 5000);
    }
  }

  public PlayerControlView(Context context) {
    this(context, null);
  }

  public PlayerControlView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public PlayerControlView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);

    // Every later findViewById result goes into a final field and has listeners attached, so the
    // inflated layout must contain all of these ids.
    LayoutInflater.from(context).inflate(R.layout.exo_player_controll_view, this);
    // Needs an Activity somewhere in the context chain, because getActivity returns null
    // otherwise.
    castHelper = new StatusBarHelper(PlayerControlView.getActivity(context));
    networkStateLayout = findViewById(R.id.network_state);
    controlWidget = findViewById(R.id.control_widget);
    durationView = findViewById(R.id.durationView);
    positionView = findViewById(R.id.positionView);
    progressBar = findViewById(R.id.play_progress);
    backButton = findViewById(R.id.player_back);
    playPauseCheckBox = findViewById(R.id.cb_play_pause);
    castButton = findViewById(R.id.chrome_cast);
    castButton.setVisibility(GONE);
    danmakuView = findViewById(R.id.dmk_view);

    trailerTipsButton = findViewById(R.id.trailer_tips);
    muteCheckBox = findViewById(R.id.video_mute);

    fullScreenCheckBox = findViewById(R.id.full_screen);
    videoTitleView = findViewById(R.id.video_title);
    liveTypeView = findViewById(R.id.live_type);
    liveIconView = findViewById(R.id.live_icon);
    collectView = findViewById(R.id.collect);
    episodeSelectButton = findViewById(R.id.episode_select);
    downloadButton = findViewById(R.id.download);
    settingButton = findViewById(R.id.setting);
    shareButton = findViewById(R.id.share_button);
    stateControlButton = findViewById(R.id.state_control_button);
    stateTipsView = findViewById(R.id.state_tips);
    stateView = findViewById(R.id.player_state_view);
    failBackButton = findViewById(R.id.fail_back);
    replayButton = findViewById(R.id.replay);
    bottomShadow = findViewById(R.id.bottom_shadow);
    tryCountdownView = findViewById(R.id.try_countdown);
    tryTimeView = findViewById(R.id.try_time);
    rentalView = findViewById(R.id.rental);
    adParent = findViewById(R.id.ad_parent);
    adImageView = findViewById(R.id.ad_image);
    adCloseView = findViewById(R.id.ad_close);
    googleAdLayout = findViewById(R.id.google_ad);
    shortcutButton = findViewById(R.id.shortcut);
    createGifButton = findViewById(R.id.create_gif);
    popTextButton = findViewById(R.id.pop_text);
    rightControls = findViewById(R.id.right_control);
    danmaSwitch = findViewById(R.id.danma_switch);
    danmaCommentButton = findViewById(R.id.danma_comment);
    pipButton = findViewById(R.id.pipMode);
    closeTinyView = findViewById(R.id.close_tiny);
    pipButton.setOnClickListener(this);
    bottomShadow.setOnClickListener(this);
    stateControlButton.setOnClickListener(this);
    episodeSelectButton.setOnClickListener(this);
    downloadButton.setOnClickListener(this);
    settingButton.setOnClickListener(this);
    playPauseCheckBox.setOnCheckedChangeListener(this);
    collectView.setOnCheckedChangeListener(this);
    backButton.setOnClickListener(this);
    fullScreenCheckBox.setOnCheckedChangeListener(this);
    failBackButton.setOnClickListener(this);
    replayButton.setOnClickListener(this);
    adCloseView.setOnClickListener(this);
    shortcutButton.setOnClickListener(this);
    createGifButton.setOnClickListener(this);
    popTextButton.setOnClickListener(this);
    trailerTipsButton.setOnClickListener(this);
    muteCheckBox.setOnCheckedChangeListener(this);
    danmaCommentButton.setOnClickListener(this);
    danmaSwitch.setOnCheckedChangeListener(this);
    shareButton.setOnClickListener(this);
    closeTinyView.setOnClickListener(this);

    castButton.setOnClickListener(this);
    // Links the button to the Cast media router, and the next line supplies a custom dialog
    // factory for its route chooser.
    CastButtonFactory.setUpMediaRouteButton(getContext(), castButton);
    castButton.setDialogFactory(new CastDialogFactory());
    // isFullScreen and hasEpisode are still false during construction, so the selector starts out
    // GONE.
    episodeSelectButton.setVisibility(isFullScreen && hasEpisode ? VISIBLE : GONE);
    progressBar.setOnSeekBarChangeListener(
        new SeekBar.OnSeekBarChangeListener() {
          @Override
          public void onStartTrackingTouch(SeekBar seekBar) {
            // Cancels auto-hide while the thumb is dragged, so the bar stays on screen.
            uiHandler.removeMessages(HIDE_MSG);
            playControlListener.onSeekStart();
          }

          @Override
          public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Only user drags rewrite the labels. In TIME SHIFT mode progress is a position inside
            // the window that ends at the live edge; for other types it is a plain position in ms.
            if (fromUser) {
              if (videoType.equals("TIME SHIFT")) {
                setTimeShiftProgress(progress);
              } else {
                setProgress(progress);
              }
            }
            // Runs for programmatic progress changes too. Each update at or beyond tryLimit during
            // a trial calls onTrialEnd.
            onPlaybackPosition(progress);
          }

          @Override
          public void onStopTrackingTouch(SeekBar seekBar) {
            // The listener receives the raw final progress. isAtLive is true only when the thumb
            // is released at the maximum, for example max 7200000 and progress 7200000.
            playControlListener.onSeekTo(seekBar.getProgress());
            isAtLive = progressBar.getMax() == progressBar.getProgress();
            uiHandler.removeMessages(HIDE_MSG);
            uiHandler.sendEmptyMessageDelayed(HIDE_MSG, 5000);
          }
        });
    // Created in code and added after the inflated children, so it draws above them. It stays
    // hidden until a gesture method shows it.
    gestureView = new GestureControlView(getContext());
    gestureView.setVisibility(GONE);
    addView(gestureView);
    this.setOnClickListener(this::onRootClick);
    // The bar starts visible and hides after five seconds unless something restarts the timer.
    uiHandler.sendEmptyMessageDelayed(HIDE_MSG, 5000);
    // The PiP button needs API 26, the system picture-in-picture feature and the user setting.
    // updateControlsForState repeats the same check and also hides it during trials.
    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O
        && getContext()
            .getPackageManager()
            .hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)) {
      if (UserInfoUtils.getIfShowEnterPIP()) {
        pipButton.setVisibility(VISIBLE);
      } else {
        pipButton.setVisibility(GONE);
      }
    } else {
      pipButton.setVisibility(GONE);
    }
  }

  /**
   * Hides the bar, then syncs the full-screen box, then applies the type-specific layout. The last
   * step reads isFullScreen, so syncFullScreenState must run before it.
   */
  public void onOrientationChanged(int orientation) {
    setControlWidgetVisibility(true);
    syncFullScreenState(orientation);
    updateControlsForState(orientation);
  }

  public final void syncFullScreenState(int orientation) {
    // With the listener detached, setChecked cannot send a full-screen change back to
    // playControlListener.
    fullScreenCheckBox.setOnCheckedChangeListener(null);
    // Any value other than portrait counts as full screen, including landscape variants and
    // unspecified.
    if (orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
      fullScreenCheckBox.setChecked(false);
      isFullScreen = false;
      setTryVisibility(GONE);
    } else {
      fullScreenCheckBox.setChecked(true);
      isFullScreen = true;
      // In landscape the ad area comes back only while play/pause is checked and isCollectChecked
      // is set. setTryVisibility then applies its own type and ad-loaded gates.
      if (playPauseCheckBox.isChecked() && isCollectChecked) {
        setTryVisibility(VISIBLE);
      }
    }
    fullScreenCheckBox.setOnCheckedChangeListener(this);
  }

  /**
   * Applies visibility in layers. Common buttons come first, then a switch for the orientation and
   * type, then type checks after both branches, which run last and override the earlier choices.
   */
  public final void updateControlsForState(int orientation) {
    LogUtil.e(">>>>>>1>>>>>>", videoType);
    LogUtil.e(">>>>>>1>>>>>>", orientation + "");
    if (videoType == "CLIPS") {
      pipButton.setVisibility(GONE);
    }
    // Trials hide settings. The TIME SHIFT, CATCH UP and short-video checks below can change this
    // again.
    settingButton.setVisibility(isTrial ? GONE : VISIBLE);
    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O
        && getContext()
            .getPackageManager()
            .hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)) {
      if (UserInfoUtils.getIfShowEnterPIP()) {
        pipButton.setVisibility(isTrial ? GONE : VISIBLE);
      } else {
        pipButton.setVisibility(GONE);
      }
    } else {
      pipButton.setVisibility(GONE);
    }
    if (orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
      // In portrait the normal system UI is restored 100 ms later through REFRESH_SYSTEM_UI_MSG.
      uiHandler.sendEmptyMessageDelayed(REFRESH_SYSTEM_UI_MSG, 100);
      switch (videoType) {
        case "LIVE":
        case "TIME SHIFT":
        case "CATCH UP":
          updateLiveControlsAlt(videoType);
          // Bullet comments appear only in full screen with chat enabled. A checked danmaSwitch
          // means comments are off, the same meaning onCheckedChanged uses.
          if (isFullScreen && ChatKit.isEnabled()) {
            danmakuView.show();
            if (danmaSwitch.isChecked()) {
              danmakuView.hide();
            } else {
              danmakuView.show();
            }
            danmaSwitch.setVisibility(VISIBLE);
            danmaCommentButton.setVisibility(VISIBLE);
          } else {
            danmakuView.hide();
            danmaSwitch.setVisibility(GONE);
            danmaCommentButton.setVisibility(GONE);
          }
          break;
        case "VARIETY":
        case "TVSERIES":
          showVarietyControls();
          break;
        case "PREVIEW_ONLY":
          showPreviewOnlyState();
          break;
        case "CLIPS":
          break;
        default:
          hideLiveLabels();
          break;
      }
      if (hideFailBack) {
        backButton.setVisibility(GONE);
      }
      backButton.setVisibility(trailerMode ? GONE : VISIBLE);
    } else {
      if (isFullScreen) {
        // The immersive mode change is posted only when the view is already full screen.
        uiHandler.sendEmptyMessageDelayed(SET_IMMERSIVE_MSG, 100);
      }
      switch (videoType) {
        case "LIVE":
        case "TIME SHIFT":
        case "CATCH UP":
          updateLiveControls(videoType);
          if (isFullScreen && ChatKit.isEnabled()) {
            danmakuView.show();
            danmaSwitch.setVisibility(VISIBLE);
            if (danmaSwitch.isChecked()) {
              danmakuView.hide();
            } else {
              danmakuView.show();
            }
            danmaCommentButton.setVisibility(VISIBLE);
          } else {
            danmakuView.hide();
            danmaSwitch.setVisibility(GONE);
            danmaCommentButton.setVisibility(GONE);
          }
          break;
        case "VARIETY":
        case "TVSERIES":
          showCompactControls();
          break;
        case "CACHE":
          showClipsState();
          break;
        case "CLIPS":
          showCacheState();
          break;
        case "PREVIEW_ONLY":
          showTvSeriesState();
          break;
        default:
          hideRightControls();
          break;
      }
      if (hideFailBack) {
        backButton.setVisibility(VISIBLE);
      }
    }

    // In time-shift mode the position label and settings button are never shown together. Settings
    // appear only at the live edge, where isLive is true.
    if (videoType.equals("TIME SHIFT")) {
      if (!isLive) {
        positionView.setVisibility(VISIBLE);
        settingButton.setVisibility(GONE);
      } else {
        positionView.setVisibility(GONE);
        settingButton.setVisibility(VISIBLE);
      }
    } else if (videoType.equals("CATCH UP")) {
      settingButton.setVisibility(GONE);
    }
    // Ties failBackButton to isRentalShown, so it stays up while an error, rental or replay
    // overlay is showing.
    if (!trailerMode) {
      failBackButton.setVisibility(isRentalShown ? VISIBLE : GONE);
    }
    if (videoType == "SHORT VIDEO") {
      settingButton.setVisibility(GONE);
      shareButton.setVisibility(GONE);
      rightControls.setVisibility(GONE);
    }
    if (videoType == "SHORT VIDEO LIST") {
      settingButton.setVisibility(GONE);
      shareButton.setVisibility(GONE);
      rightControls.setVisibility(GONE);
      backButton.setVisibility(GONE);
      pipButton.setVisibility(GONE);
    }
  }

  /**
   * Another condition for showing the ad area in full screen, together with the play/pause box
   * being checked.
   */
  public boolean isCollectChecked;

  /**
   * Stores the flag and stops any trial countdown. It then forces play/pause checked without
   * telling the listener, and finally shows the ad area if the view is full screen.
   */
  public void setCollectChecked(boolean isCollectChecked) {
    this.isCollectChecked = isCollectChecked;
    uiHandler.removeMessages(TRY_COUNTDOWN_MSG);
    playPauseCheckBox.setOnCheckedChangeListener(null);
    playPauseCheckBox.setChecked(true);
    playPauseCheckBox.setOnCheckedChangeListener(this);

    if (isFullScreen && playPauseCheckBox.isChecked() && isCollectChecked) {
      setTryVisibility(VISIBLE);
    }
  }

  /**
   * Puts the controls back to a starting state. It hides the ad area, restarts or stops the trial
   * countdown, shows the bar if hidden, silently unchecks play/pause and reapplies the system-UI
   * mode.
   */
  public void resetPlayer() {
    episodeSelectButton.setVisibility(isFullScreen && hasEpisode ? VISIBLE : GONE);
    setTryVisibility(GONE);
    updateTryCountdown();
    // false means the bar is hidden, so this call shows it and starts the auto-hide timer.
    if (controlWidget.getVisibility() == GONE) {
      setControlWidgetVisibility(false);
    }
    playPauseCheckBox.setOnCheckedChangeListener(null);
    playPauseCheckBox.setChecked(false);

    playPauseCheckBox.setOnCheckedChangeListener(this);
    if (isFullScreen) {
      castHelper.setImmersive();
    } else {
      castHelper.refresh();
      if (videoType.equals("SHORT VIDEO")) {
        castHelper.applyTheme();
      }
    }
  }

  /**
   * Does nothing for LIVE and TIME SHIFT, and does nothing until an ad has loaded, so earlier
   * calls leave adParent unchanged.
   */
  public final void setTryVisibility(int visibility) {
    if (videoType.equals("LIVE") || videoType.equals("TIME SHIFT") || !isAdLoaded) {
      return;
    }
    adParent.setVisibility(visibility);
  }

  /**
   * Set to true when a banner request starts and again when it loads. Any load failure sets it to
   * false.
   */
  public boolean isAdLoaded;

  /**
   * Switches to overlay mode. Root clicks stop toggling, both timers stop and the bar is hidden.
   * resetState undoes this by reinstalling the toggle and clearing isRentalShown.
   */
  public final void resetToErrorState() {
    setOnClickListener(null);
    uiHandler.removeMessages(HIDE_MSG);
    uiHandler.removeMessages(TRY_COUNTDOWN_MSG);
    tryCountdownView.setVisibility(GONE);
    if (!trailerMode) {
      failBackButton.setVisibility(VISIBLE);
    }
    isRentalShown = true;
    controlWidget.setVisibility(GONE);
    gestureView.setVisibility(GONE);
    if (hideFailBack) {
      failBackButton.setVisibility(GONE);
    }
    // The bar is already GONE at this point. The call only runs the preview-mode slide and clears
    // HIDE_MSG, and it does nothing while the view is locked.
    setControlWidgetVisibility(true);
  }

  /**
   * Total length in ms from the last setDuration call. It is not updated for LIVE and TIME SHIFT.
   */
  public long duration;

  /**
   * Called for each position update. Values are milliseconds cast to int; the label text comes
   * from TimeFormatter.
   */
  public void setProgress(long millis) {
    uncheckPlayPause();
    progressBar.setProgress((int) millis);
    String time = TimeFormatter.formatTime(millis);
    positionView.setText(time);
  }

  /**
   * Uses performClick instead of setChecked, so the change goes through onCheckedChanged and
   * reaches playControlListener.
   */
  public void uncheckPlayPause() {
    if (playPauseCheckBox.isChecked()) {
      playPauseCheckBox.performClick();
    }
  }

  /**
   * Secondary progress shares the primary bar's millisecond scale and max.
   */
  public void setSecondaryProgress(long millis) {
    progressBar.setSecondaryProgress((int) millis);
  }

  /**
   * LIVE and TIME SHIFT bars are sized by timeShiftDuration, so a media duration is ignored for
   * those types. The int cast keeps the max in range only up to about 24.8 days (2147483647 ms).
   */
  public void setDuration(long millis) {
    if (videoType.equals("LIVE") || videoType.equals("TIME SHIFT")) {
      return;
    }
    duration = millis;
    String time = TimeFormatter.formatTime(millis);
    durationView.setText(time);
    progressBar.setMax((int) millis);
  }

  /**
   * Previews a swipe-seek. The target is clamped to the bar max, the icon is chosen by comparing
   * it with currentPosition, and a trial target at or past tryLimit hides the bar and skips the
   * overlay.
   */
  public void updateSeekGesture(long currentPosition, long position) {
    gestureView.setVisibility(VISIBLE);
    gestureView.setProVisibility(GONE);
    uncheckPlayPause();
    if (position >= progressBar.getMax()) {
      position = progressBar.getMax();
    }
    progressBar.setProgress((int) position);
    String time = TimeFormatter.formatTime(position);
    positionView.setText(time);
    if (position >= tryLimit && isTrial) {
      controlWidget.setVisibility(GONE);
      return;
    }
    if (position > currentPosition) {
      gestureView.setIcon(R.drawable.video_ic_action_fast_forward);
    } else {
      gestureView.setIcon(R.drawable.video_ic_action_fast_rewind);
    }
    // This clamp is for the overlay only. The bar already got the max-clamped value, and
    // ProgressBar clamps negative values itself.
    if (position > duration) {
      position = duration;
    }
    if (position < 0) {
      position = 0;
    }
    gestureView.setSeekProgress(position, duration);
  }

  /**
   * percent is passed through unchanged. The overlay's progress row is shown for volume and
   * brightness but hidden for seeking.
   */
  public void setGestureVolume(float percent) {
    gestureView.setVisibility(VISIBLE);
    gestureView.setProVisibility(VISIBLE);
    gestureView.setIcon(R.drawable.video_ic_action_volume_up);
    gestureView.setVolumePercent(percent);
  }

  public void setGestureBrightness(float percent) {
    gestureView.setVisibility(VISIBLE);
    gestureView.setProVisibility(VISIBLE);
    gestureView.setIcon(R.drawable.video_ic_action_brightness);
    gestureView.setBrightnessPercent(percent);
  }

  public void hideGestureView() {
    if (gestureView.getVisibility() == VISIBLE) {
      gestureView.setVisibility(GONE);
    }
  }

  public void setHasEpisode(boolean hasEpisode) {
    this.hasEpisode = hasEpisode;
    episodeSelectButton.setVisibility(isFullScreen && hasEpisode ? VISIBLE : GONE);
  }

  /**
   * Window length in ms once setTimeShiftDuration runs. refreshSeekBar also replaces 0 with 1
   * before using it as the bar max.
   */
  public int timeShiftDuration = 1;
  /**
   * Starts true and is recomputed whenever a drag ends.
   */
  public boolean isAtLive = true;

  /**
   * Converts hours to ms, for example 2 hours gives 2*60*60*1000 = 7200000. Int arithmetic stays
   * in range up to 596 hours.
   */
  public void setTimeShiftDuration(int hours) {
    timeShiftDuration = hours * 60 * 60 * 1000;
  }

  public void setIsTablet(Boolean isTablet) {
    this.isTablet = isTablet;
  }

  public void setTips(String tips) {
    trailerTipsButton.setText(tips);
  }

  /**
   * The label shows how far behind live the position is, the window minus progress. With a 7200000
   * window and progress 5400000 it is 1800000 ms behind. The thumb returns to the saved position,
   * or to the live edge when the saved value is -1.
   */
  public void refreshSeekBar() {
    positionView.setText(LiveTimeFormatter.formatTime((timeShiftDuration - progressBar.getProgress())));
    durationView.setText(LiveTimeFormatter.defaultTime());
    if (timeShiftDuration == 0) {
      timeShiftDuration = 1;
    }
    progressBar.setMax(timeShiftDuration);
    if (timeShiftProgress == -1) {
      progressBar.setProgress(timeShiftDuration);
    } else {
      progressBar.setProgress(timeShiftProgress);
    }
  }

  /**
   * Stores the user's position so refreshSeekBar can restore it. It then switches the badge, icon,
   * label and settings between the live and time-shift forms.
   */
  private void setTimeShiftProgress(int progress) {
    timeShiftProgress = progress;
    progressBar.setProgress(progress);
    positionView.setText(LiveTimeFormatter.formatTime(timeShiftDuration - progressBar.getProgress()));
    // Reaching the end of the time-shift window means playback is back at live
    if (progress == progressBar.getMax()) {
      isLive = true;
      liveTypeView.setText("LIVE");
      liveIconView.setImageDrawable(getContext().getDrawable(R.drawable.live_status_icon));
      positionView.setVisibility(GONE);
      settingButton.setVisibility(VISIBLE);
    } else {
      isLive = false;
      liveTypeView.setText("TIME SHIFT");
      liveIconView.setImageDrawable(getContext().getDrawable(R.drawable.time_shift_status_icon));
      settingButton.setVisibility(GONE);
      positionView.setVisibility(VISIBLE);
    }
  }

  /**
   * Turns trailer mode off.
   */
  public void setVideoType(String videoType) {
    setVideoTypeWithLive(videoType, false);
  }

  public boolean isLive;

  /**
   * trailerMode is stored, and any trial flag is cleared. The layout then follows the activity's
   * requested orientation, not the current one.
   */
  public void setVideoTypeWithLive(String videoType, boolean trailerMode) {
    this.trailerMode = trailerMode;
    isTrial = false;
    this.videoType = videoType;
    // TIME SHIFT starts at the live edge. Bar max and progress both equal timeShiftDuration, the
    // position label shows the window length, and isLive is true.
    if (videoType.equals("TIME SHIFT")) {
      liveTypeView.setText("LIVE");
      liveIconView.setImageDrawable(getContext().getDrawable(R.drawable.live_status_icon));
      settingButton.setVisibility(VISIBLE);
      int duration = timeShiftDuration;

      durationView.setText(LiveTimeFormatter.defaultTime());
      positionView.setText(LiveTimeFormatter.formatTime(duration));
      progressBar.setMax(duration);
      progressBar.setProgress(duration);
      isLive = true;
    } else {
      // Other types use the type string as the badge text. getRealLiveType and showRentalState
      // read it back later.
      liveTypeView.setText(videoType);
      switch (videoType) {
        case "TIME SHIFT":
          liveIconView.setImageDrawable(getContext().getDrawable(R.drawable.time_shift_status_icon));
          break;
        case "LIVE":
          liveIconView.setImageDrawable(getContext().getDrawable(R.drawable.live_status_icon));
          break;
        default:
          liveIconView.setImageDrawable(getContext().getDrawable(R.drawable.catch_up_status_icon));
          break;
      }
      isLive = false;
    }

    // Uses the requested orientation, not the current one, so the layout matches the orientation
    // the activity is moving to.
    updateControlsForState(PlayerControlView.getActivity(getContext()).getRequestedOrientation());
  }

  /**
   * Landscape layout for live, time-shift and catch-up. LIVE hides the whole timeline and shows
   * the bullet view, the other two show the timeline, and play/pause is hidden for all three.
   */
  public final void updateLiveControls(String liveType) {
    if (liveType.equals("LIVE")) {
      setBottomControlVisibility(false);
      danmakuView.setVisibility(VISIBLE);
      playPauseCheckBox.setVisibility(GONE);
      positionView.setVisibility(GONE);
    } else {
      setBottomControlVisibility(true);
    }
    liveIconView.setVisibility(VISIBLE);
    downloadButton.setVisibility(GONE);
    episodeSelectButton.setVisibility(GONE);
    playPauseCheckBox.setVisibility(GONE);

    switch (liveType) {
      case "TIME SHIFT":
        playPauseCheckBox.setVisibility(GONE);
        positionView.setVisibility(GONE);
        break;
      case "CATCH UP":
        // Here failBackButton is forced visible for CATCH UP only in trailer mode.
        if (trailerMode) {
          failBackButton.setVisibility(VISIBLE);
        }
        positionView.setVisibility(VISIBLE);
        break;
      default:
        break;
    }
  }

  /**
   * Several paths leave failBackButton alone when this is true, and the portrait layout hides
   * backButton.
   */
  public boolean trailerMode;

  /**
   * Portrait counterpart of updateLiveControls. Here CATCH UP shows failBackButton only outside
   * trailer mode.
   */
  public final void updateLiveControlsAlt(String liveType) {
    if (liveType.equals("LIVE")) {
      danmakuView.setVisibility(VISIBLE);
      setBottomControlVisibility(false);
      playPauseCheckBox.setVisibility(GONE);
      positionView.setVisibility(GONE);
    } else {
      setBottomControlVisibility(true);
    }
    liveIconView.setVisibility(VISIBLE);
    downloadButton.setVisibility(GONE);
    episodeSelectButton.setVisibility(GONE);

    playPauseCheckBox.setVisibility(GONE);

    switch (liveType) {
      case "TIME SHIFT":
        playPauseCheckBox.setVisibility(GONE);
        positionView.setVisibility(GONE);
        break;
      case "CATCH UP":
        if (!trailerMode) {
          failBackButton.setVisibility(VISIBLE);
        }
        positionView.setVisibility(VISIBLE);
        break;
      default:
        break;
    }
  }

  /**
   * Starts the one-second tick only for a trial with time left. Tapping the countdown then ends
   * the trial through onTrialEnd. In every other case the view is hidden and ticking stops.
   */
  public void updateTryCountdown() {
    if (isTrial && tryCountdown > 0) {
      tryCountdownView.setOnClickListener(this);
      tryCountdownView.setVisibility(VISIBLE);
      uiHandler.removeMessages(TRY_COUNTDOWN_MSG);
      uiHandler.sendEmptyMessageDelayed(TRY_COUNTDOWN_MSG, 1000);
    } else {
      tryCountdownView.setVisibility(GONE);
      uiHandler.removeMessages(TRY_COUNTDOWN_MSG);
    }
  }

  /**
   * Landscape default for types with no case of their own: no right column, no live badge, no
   * episode selector.
   */
  public final void hideRightControls() {
    rightControls.setVisibility(GONE);
    liveTypeView.setVisibility(GONE);
    liveIconView.setVisibility(GONE);
    episodeSelectButton.setVisibility(GONE);
  }

  /**
   * Portrait default. It is the same as hideRightControls except that rightControls keeps its
   * current visibility.
   */
  public final void hideLiveLabels() {
    liveTypeView.setVisibility(GONE);
    liveIconView.setVisibility(GONE);
    episodeSelectButton.setVisibility(GONE);
  }

  /**
   * Portrait layout for VARIETY and TVSERIES. The episode selector follows the full-screen and
   * hasEpisode rule.
   */
  public final void showVarietyControls() {
    rightControls.setVisibility(GONE);
    liveTypeView.setVisibility(GONE);
    liveIconView.setVisibility(GONE);
    episodeSelectButton.setVisibility(isFullScreen && hasEpisode ? VISIBLE : GONE);
  }

  /**
   * Portrait PREVIEW_ONLY layout. It strips the controls down to the tips button and the mute box.
   */
  public final void showPreviewOnlyState() {
    rightControls.setVisibility(GONE);
    liveTypeView.setVisibility(GONE);
    liveIconView.setVisibility(GONE);
    backButton.setVisibility(GONE);
    failBackButton.setVisibility(GONE);
    videoTitleView.setVisibility(GONE);
    castButton.setVisibility(GONE);
    shareButton.setVisibility(GONE);
    settingButton.setVisibility(GONE);
    pipButton.setVisibility(GONE);
    episodeSelectButton.setVisibility(GONE);
    trailerTipsButton.setVisibility(VISIBLE);
    muteCheckBox.setVisibility(VISIBLE);
  }

  /**
   * Landscape PREVIEW_ONLY layout. It matches the portrait preview layout except that the back
   * button is shown.
   */
  public final void showTvSeriesState() {
    rightControls.setVisibility(GONE);
    liveTypeView.setVisibility(GONE);
    liveIconView.setVisibility(GONE);
    failBackButton.setVisibility(GONE);
    backButton.setVisibility(VISIBLE);
    videoTitleView.setVisibility(GONE);
    castButton.setVisibility(GONE);
    shareButton.setVisibility(GONE);
    settingButton.setVisibility(GONE);
    pipButton.setVisibility(GONE);
    episodeSelectButton.setVisibility(GONE);
    trailerTipsButton.setVisibility(VISIBLE);
    muteCheckBox.setVisibility(VISIBLE);
  }

  /**
   * Chosen for CLIPS in landscape. It hides the badges, full-screen box, settings and share, and
   * keeps back visible.
   */
  public final void showCacheState() {
    liveTypeView.setVisibility(GONE);
    liveIconView.setVisibility(GONE);
    episodeSelectButton.setVisibility(GONE);
    fullScreenCheckBox.setVisibility(GONE);
    settingButton.setVisibility(GONE);
    backButton.setVisibility(VISIBLE);
    shareButton.setVisibility(GONE);
  }

  /**
   * Chosen for CACHE in landscape. It starts from showCacheState, hides download, and shows
   * settings again.
   */
  public final void showClipsState() {
    showCacheState();
    downloadButton.setVisibility(GONE);
    shareButton.setVisibility(GONE);

    settingButton.setVisibility(VISIBLE);
  }

  /**
   * Landscape layout for VARIETY and TVSERIES. It uses the same rules as the portrait
   * showVarietyControls.
   */
  public final void showCompactControls() {
    rightControls.setVisibility(GONE);
    liveTypeView.setVisibility(GONE);
    liveIconView.setVisibility(GONE);
    episodeSelectButton.setVisibility(isFullScreen && hasEpisode ? VISIBLE : GONE);
  }


  public String getVideoType() {
    return videoType;
  }

  /**
   * Leaves labels and trailerMode unchanged. It resets the countdown to the full limit and shows
   * whole seconds, for example 45000 shows 45. Ticking starts only when updateTryCountdown runs,
   * for example from resetPlayer.
   */
  public void setTrialParams(String videoType, boolean isTrial, long tryLimit) {

    this.videoType = videoType;
    this.isTrial = isTrial;
    this.tryLimit = tryLimit;
    this.tryCountdown = tryLimit;
    tryTimeView.setText((tryLimit / 1000) + "");

    updateControlsForState(PlayerControlView.getActivity(getContext()).getRequestedOrientation());
  }

  /**
   * Set from orientation by syncFullScreenState or directly by setFullScreen. setFullScreen does
   * not refresh any visibility.
   */
  public boolean isFullScreen;

  public void setFullScreen(boolean full) {
    this.isFullScreen = full;
  }

  public boolean isLocked;

  /**
   * Clears the lock and installs a touch listener that consumes nothing, so clicks and the root
   * toggle work again. Children hidden by lockControls stay hidden until something shows them.
   */
  public void unlockControls() {
    isLocked = false;
    closeTinyView.setVisibility(GONE);
    this.setOnTouchListener(
        new OnTouchListener() {
          @Override
          public boolean onTouch(View v, MotionEvent event) {
            return false;
          }
        });
  }

  /**
   * Hides every direct child and then makes closeTinyView visible. Horizontal swipes go to the
   * listener, while setControlWidgetVisibility refuses every toggle.
   */
  public void lockControls() {
    isLocked = true;
    for (int i = 0; i < getChildCount(); i++) {
      getChildAt(i).setVisibility(GONE);
    }
    closeTinyView.setVisibility(VISIBLE);
    this.setOnTouchListener(
        new GestureTouchListener(
            new GestureTouchListener.Callback() {
              @Override
              public void onGestureLeft() {
                playControlListener.onSwipeLeft();
              }

              @Override
              public void onGestureRight() {
                playControlListener.onSwipeRight();
              }
            }));
  }

  public boolean isTablet;

  @Override
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    if (buttonView.getId() == R.id.cb_play_pause) {
      playPauseCheckBox.setChecked(playPauseCheckBox.isSelected());
      playControlListener.onPlayPauseChanged(isChecked);
    } else if (buttonView.getId() == R.id.full_screen) {
      // Hides the bar before reporting the full-screen change.
      setControlWidgetVisibility(true);
      playControlListener.onFullScreenChanged(isChecked);
    } else if (buttonView.getId() == R.id.collect) {

      playControlListener.onCollectChanged(isChecked);
    } else if (buttonView.getId() == R.id.lock_screen) {

    } else if (buttonView.getId() == R.id.danma_switch) {
      // Checked means comments are off, so the bullet view hides.
      if (isChecked) {
        danmakuView.hide();

      } else {
        danmakuView.show();
      }
    } else if (buttonView.getId() == R.id.video_mute) {

      playControlListener.onMuteChanged(isChecked);
    }
  }

  @Override
  public void onClick(View v) {
    if (v.getId() == R.id.player_back || v.getId() == R.id.fail_back) {
      playControlListener.onBack();
    } else if (v.getId() == R.id.close_tiny) {

      playControlListener.onCloseTiny();
    } else if (v.getId() == R.id.download) {

      playControlListener.onDownload();
    } else if (v.getId() == R.id.episode_select) {

      playControlListener.onEpisodeSelect();
    } else if (v.getId() == R.id.setting) {

      playControlListener.onSetting();
    } else if (v.getId() == R.id.try_countdown) {

      playControlListener.onTrialEnd();
    } else if (v.getId() == R.id.replay) {

      // Replay hides the end-state buttons right away. The root click listener stays null until
      // resetState runs.
      playControlListener.onReplay();
      failBackButton.setVisibility(GONE);
      replayButton.setVisibility(GONE);
    } else if (v.getId() == R.id.ad_close) {
      // Goes through setTryVisibility, so it has no effect for LIVE, TIME SHIFT or an ad that has
      // not loaded.
      setTryVisibility(GONE);
    } else if (v.getId() == R.id.ad_image || v.getId() == R.id.next_episode) {
      // Handled elsewhere; nothing to do here
    } else if (v.getId() == R.id.chrome_cast) {
      playControlListener.onCast();
    } else if (v.getId() == R.id.share_button) {
      playControlListener.onShare();
    } else if (v.getId() == R.id.danma_comment) {
      playControlListener.onDanmakuComment();
    } else if (v.getId() == R.id.pipMode) {
      playControlListener.onPictureInPicture();
    }
  }

  public void setPlayControlListener(PlayControlListener playControlListener) {
    this.playControlListener = playControlListener;
  }

  /**
   * True while an error, rental or replay overlay is showing. updateControlsForState uses it to
   * keep failBackButton visible.
   */
  public boolean isRentalShown = false;

  /**
   * reset silently unchecks play/pause, and simpleNext keeps the ad area as it is. It always
   * clears the overlay and reinstalls the root toggle that resetToErrorState and
   * showWatchRestoreState remove.
   */
  public void resetState(boolean reset, boolean simpleNext) {
    if (!simpleNext) {
      setTryVisibility(GONE);
    }
    if (reset) {
      playPauseCheckBox.setOnCheckedChangeListener(null);
      playPauseCheckBox.setChecked(false);

      playPauseCheckBox.setOnCheckedChangeListener(this);
    }
    stateView.setVisibility(GONE);
    isRentalShown = false;
    failBackButton.setVisibility(GONE);
    replayButton.setVisibility(GONE);
    setOnClickListener((v) -> onStateClick(v));
  }

  public void resetPlayerState() {

    resetState(true, false);
  }

  public void setFailBackHidden(boolean hide) {
    this.hideFailBack = hide;
  }

  /**
   * Called from each seek-bar progress change. During a trial, any position at or past tryLimit
   * ends the trial.
   */
  public void onPlaybackPosition(long position) {
    if (isTrial && position >= tryLimit) {
      playControlListener.onTrialEnd();
    }
  }

  /**
   * Starts the bullet view as soon as the parser finishes preparing, and ignores the other
   * callbacks. sendDanmaku stamps new items with the view's running time.
   */
  public void prepareDanmaku(DanmakuContext danmakuContext, BaseDanmakuParser parser) {
    danmakuView.setCallback(
        new DrawHandler.Callback() {
          @Override
          public void prepared() {
            danmakuView.start();
          }

          @Override
          public void drawingFinished() {}

          @Override
          public void updateTimer(DanmakuTimer timer) {}

          @Override
          public void danmakuShown(BaseDanmaku danmaku) {}
        });
    danmakuView.prepare(parser, danmakuContext);
  }

  /**
   * PlayerSettings builds the item at the bullet view's current time, with isTablet passed along,
   * and it is queued for display.
   */
  public void sendDanmaku(Context context, String text, DanmakuContext danmakuContext) {
    LogUtil.e(">>>>>sendDanma", text);
    Log.e(">>>>>>>>>>>>>>>>11", "message: " + text);
    BaseDanmaku item =
        PlayerSettings.createVideoItem(
            context, danmakuContext, danmakuView.getCurrentTime(), text, isTablet);
    danmakuView.addDanmaku(item);
  }

  public void setStateViewVisible(boolean visible) {
    stateView.setVisibility(visible ? VISIBLE : GONE);
  }

  /**
   * Stops both timers, hides the state overlay, zeroes the bar and labels, and forgets the saved
   * time-shift position so the next refreshSeekBar goes to the live edge. Duration and bar max are
   * kept.
   */
  public void resetProgress() {
    Handler handler = this.uiHandler;
    if (handler != null) {
      handler.removeMessages(HIDE_MSG);
      this.uiHandler.removeMessages(TRY_COUNTDOWN_MSG);
    }
    setStateViewVisible(false);
    progressBar.setProgress(0);
    positionView.setText("00:00");
    durationView.setText("00:00");
    timeShiftProgress = -1;
  }

  public boolean isAtLive() {

    return isAtLive;
  }

  public void setOnPlaceholderClickListener(OnPlaceholderClickListener listener) {
    this.placeholderClickListener = listener;
  }

  public void setPlaceholderClickListener(PlaceholderClickListener listener) {}

  @SuppressLint("NewApi")
  public String getVideoTitle() {
    String title = videoTitleView.getText().toString();
    if (!title.isEmpty()) {
      return title;
    }
    return "";
  }

  /**
   * Lets the host give the bar a fresh 5000 ms before it auto-hides.
   */
  public void restartHideTimer() {
    uiHandler.removeMessages(HIDE_MSG);
    uiHandler.sendEmptyMessageDelayed(HIDE_MSG, 5000);
  }

  /**
   * Sets isForcedShown before passing true, so the bar hides without the fade animation.
   */
  public void showControlsLocked() {
    isForcedShown = true;
    setControlWidgetVisibility(true);
  }

  /**
   * Clears the flag and toggles once. A visible bar is hidden, and a hidden bar is shown with
   * auto-hide.
   */
  public void restoreControls() {
    isForcedShown = false;
    setControlWidgetVisibility(controlWidget.getVisibility() == VISIBLE);
  }

  public void showNoSupportState() {
    showVarietyControls2();
    stateView.setVisibility(VISIBLE);
    stateTipsView.setText(getContext().getString(R.string.player_control_area_no_support_play));
  }

  /**
   * Shared entry into an overlay state. It hides the action button and enters overlay mode;
   * callers then set the tips and may show the button again.
   */
  public final void showVarietyControls2() {
    stateControlButton.setVisibility(GONE);
    resetToErrorState();
  }

  /**
   * Showing brings back the bar, both labels and failBack (outside trailer mode). Hiding also
   * hides play/pause, which showing does not restore.
   */
  public void setBottomControlVisibility(boolean visible) {
    if (visible) {
      if (!trailerMode) {
        failBackButton.setVisibility(VISIBLE);
      }
      progressBar.setVisibility(VISIBLE);
      durationView.setVisibility(VISIBLE);
      positionView.setVisibility(VISIBLE);
    } else {
      playPauseCheckBox.setVisibility(GONE);
      progressBar.setVisibility(GONE);
      durationView.setVisibility(GONE);
      positionView.setVisibility(GONE);
    }
  }

  public void setPlaceholderVisible(int visible) {
    if (placeholderLayout != null) {
      placeholderLayout.setVisibility(visible);
    }
  }

  /**
   * For "image", loads a bitmap into adImageView and opens clickUrl on tap. Any other type
   * requests a banner and adds a new banner view to googleAdLayout on each call. isAdLoaded then
   * decides whether setTryVisibility may show adParent.
   */
  public void showAdOrImage(final String type, final String url, final String clickUrl) {
    if (type.equals("image")) {
      BitmapLoader loader = new BitmapLoader();
      loader.loadBitmap(
          url,
          getContext(),
          new BitmapLoader.BitmapCallback() {

            @Override
            public void onBitmapFail() {
              isAdLoaded = false;
            }

            @Override
            public void onBitmapLoaded(BitmapDrawable drawable) {
              adImageView.setImageDrawable(drawable);
              isAdLoaded = true;
              adImageView.setOnClickListener((view) -> openClickUrl(clickUrl, view));
              adImageView.setVisibility(VISIBLE);
            }

            private void openClickUrl(String clickUrl, View view) {
              openUri(getContext(), clickUrl);
            }
          });
    } else {
      // Marked loaded before the request finishes. onAdFailedToLoad sets it back to false and
      // hides adParent.
      isAdLoaded = true;
      PublisherAdView adView = new PublisherAdView(getContext());
      adView.setAdListener(
          new AdListener() {

            @Override
            public void onAdLoaded() {
              super.onAdLoaded();
              isAdLoaded = true;
            }

            @Override
            public void onAdFailedToLoad(int error) {
              isAdLoaded = false;
              adParent.setVisibility(GONE);
            }
          });
      adView.setAdSizes(AdSize.BANNER);
      adView.setAdUnitId("/6499/example/banner");
      adView.loadAd(new PublisherAdRequest.Builder().build());
      googleAdLayout.addView(adView);
    }
  }

  /**
   * Null or empty strings are ignored. Otherwise it starts an ACTION_VIEW intent from the given
   * context, only on API 17 and above.
   */
  public void openUri(Context context, String uriString) {
    if (TextUtils.isEmpty(uriString)) {
      return;
    }
    Uri uri = Uri.parse(uriString);
    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
      context.startActivity(intent);
    }
  }

  /**
   * An empty badge falls back to LIVE.
   */
  public String getRealLiveType() {
    return liveTypeView.getText().toString().isEmpty() ? "LIVE" : liveTypeView.getText().toString();
  }

  /**
   * The play button calls resetPlayerState before reporting permission, so the overlay is gone and
   * the root toggle is back before playback resumes.
   */
  public void showAllowTrafficState() {
    showVarietyControls2();
    stateView.setVisibility(VISIBLE);
    stateTipsView.setText(getContext().getString(R.string.setting_allow_traffic_hints));
    stateControlButton.setVisibility(VISIBLE);
    stateControlButton.setText(getContext().getString(R.string.player_control_Play));
    stateControlButton.setOnClickListener(
        new OnClickListener() {
          @Override
          public void onClick(View v) {
            resetPlayerState();
            playControlListener.onTrafficAllowed(true);
          }
        });
  }

  /**
   * End-of-playback overlay. Timers stop, the bar hides, replay appears and root clicks are turned
   * off until resetState runs.
   */
  public void showWatchRestoreState() {
    uiHandler.removeMessages(HIDE_MSG);
    uiHandler.removeMessages(TRY_COUNTDOWN_MSG);
    setControlWidgetVisibility(true);
    gestureView.setVisibility(GONE);
    replayButton.setVisibility(VISIBLE);
    setOnClickListener(null);
    if (!trailerMode) {
      failBackButton.setVisibility(VISIBLE);
    }
    isRentalShown = true;
    if (hideFailBack) {
      failBackButton.setVisibility(GONE);
    }
    if (videoType == "SHORT VIDEO") {
      if (isFullScreen) {
        failBackButton.setVisibility(VISIBLE);
      }
    }
  }

  public void showRentalState() {
    LogUtil.e(">>>>>", "setPreViewFinish");
    // Zeroing the count keeps the badge-driven rental message from competing with a running trial
    // label.
    tryCountdown = 0;
    String type = liveTypeView.getText().toString();
    // TIME SHIFT and CATCH UP badges get their own rental message; every other badge text gets the
    // general one.
    switch (type) {
      case "TIME SHIFT":
      case "CATCH UP":
        stateTipsView.setText(
            getContext().getString(R.string.player_control_watch_after_rental_time_shift_catch_up));
        break;
      default:
        stateTipsView.setText(getContext().getString(R.string.player_control_watch_after_rental));
        break;
    }
    stateControlButton.setVisibility(VISIBLE);
    stateControlButton.setText(getContext().getString(R.string.rental));
    stateControlButton.setOnClickListener(
        new OnClickListener() {
          @Override
          public void onClick(View v) {
            // The rental button reports action code 4000 along with the current badge text.
            if (liveTypeView != null)
              playControlListener.onStateAction(4000, liveTypeView.getText().toString());
          }
        });
    stateView.setVisibility(VISIBLE);
    // Makes the overlay visible first and then enters overlay mode, which stops timers and removes
    // the root toggle.
    resetToErrorState();
  }

  /**
   * The error is captured by the click handler, which reports code 4002 for the not-logged-in case
   * and 4001 for any other error.
   */
  public void setPlayError(final PlayError error) {
    if (error == PlayError.ERROR_NO_LOGIN) {
      stateTipsView.setText(getContext().getString(R.string.player_control_login_not_login_tips));
      stateControlButton.setText(getContext().getString(R.string.player_control_login_login_in));
    } else {
      stateTipsView.setText(getContext().getString(R.string.player_control_video_play_fail));
      stateControlButton.setText(getContext().getString(R.string.player_control_retry));
    }
    stateControlButton.setVisibility(VISIBLE);
    stateControlButton.setOnClickListener(
        new OnClickListener() {
          @Override
          public void onClick(View v) {
            if (error == PlayError.ERROR_NO_LOGIN) {
              playControlListener.onStateAction(4002, "");
            } else {
              playControlListener.onStateAction(4001, "");
            }
          }
        });
    stateView.setVisibility(VISIBLE);
    resetToErrorState();
  }

  /**
   * The first call inflates the card and adds it above all children; later calls reuse it and only
   * update text and image. If the activity is destroyed, it returns after setting the texts and
   * skips the image load, showing or adding the card, and hiding the bar.
   */
  public void showPlaceholder(String url, String channel, String duration, String count) {

    if (placeholderLayout == null) {
      placeholderLayout =
          (FrameLayout)
              LayoutInflater.from(getContext())
                  .inflate(R.layout.player_controll_view_placeholder, null);
      placeholderImage = placeholderLayout.findViewById(R.id.placeholder);
      startPlayButton = placeholderLayout.findViewById(R.id.start_play);
      durationText = placeholderLayout.findViewById(R.id.duration);
      channelNameText = placeholderLayout.findViewById(R.id.channel_name);
      playCountView = placeholderLayout.findViewById(R.id.play_count);
      playCountView.setText(count);
      channelNameText.setText(channel);
      durationText.setText(duration);
      startPlayButton.setOnClickListener(
          new OnClickListener() {
            @Override
            public void onClick(View v) {
              if (placeholderClickListener != null) {
                placeholderClickListener.onPlaceholderClick();
              }
              // Start notifies the optional listener and hides the card. A later showPlaceholder
              // call makes it visible again.
              placeholderLayout.setVisibility(GONE);
            }
          });
      RequestOptions requestOptions =
          new RequestOptions().placeholder(R.drawable.placeholder_banner_1500x840);
      Activity activity = PlayerControlView.getActivity(getContext());
      boolean destroyed = activity.isDestroyed();
      if (destroyed) {
        return;
      }
      Glide.with(getContext()).load(url).apply(requestOptions).into(placeholderImage);
      // Using index getChildCount places the card last, on top of every other child, including the
      // gesture overlay.
      addView(placeholderLayout, getChildCount());
    } else {

      playCountView.setText(count);
      channelNameText.setText(channel);
      durationText.setText(duration);
      channelNameText.setText(channel);
      RequestOptions requestOptions =
          new RequestOptions().placeholder(R.drawable.placeholder_banner_1500x840);
      Activity activity = PlayerControlView.getActivity(getContext());
      boolean destroyed = activity.isDestroyed();
      if (destroyed) {
        return;
      }
      Glide.with(getContext()).load(url).apply(requestOptions).into(placeholderImage);

      placeholderLayout.setVisibility(VISIBLE);
    }
    // Hides the control bar so it does not cover the placeholder card.
    setControlWidgetVisibility(true);
  }

  public void setCollectState(boolean isChecked) {}

  public void setVideoTitle(String title) {
    this.videoTitleView.setText(title);
  }

  public void setDownloadButton(boolean need) {
    downloadButton.setVisibility(need ? VISIBLE : GONE);
  }

  /**
   * Shows or hides the network-state loading layout.
   */
  public void setLoadingState(boolean loading) {
    if (loading) {
      networkStateLayout.setVisibility(VISIBLE);
    } else {
      networkStateLayout.setVisibility(GONE);
    }
  }
}
