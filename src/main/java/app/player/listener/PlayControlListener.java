package app.player.listener;

/**
 * What the player control bar (com.zalsaro.player.PlayerControlView) reports: its buttons, the
 * seek bar, the state view's action button and the trial countdown. Each player view handles the
 * callbacks it supports; the others do nothing.
 */
public interface PlayControlListener {
    default void onSeekStart() {}

    /** The seek bar was released at this position (ms). */
    default void onSeekTo(int position) {}

    /** The preview time ran out, or the user sought past it. */
    default void onTrialEnd() {}

    default void onSwipeLeft() {}

    default void onSwipeRight() {}

    default void onPlayPauseChanged(boolean pause) {}

    default void onFullScreenChanged(boolean fullScreen) {}

    default void onCollectChanged(boolean collected) {}

    default void onMuteChanged(boolean mute) {}

    default void onBack() {}

    default void onCloseTiny() {}

    default void onDownload() {}

    default void onEpisodeSelect() {}

    default void onSetting() {}

    default void onReplay() {}

    default void onCast() {}

    default void onShare() {}

    default void onDanmakuComment() {}

    default void onPictureInPicture() {}

    /** The user allowed (or not) playing over mobile data. */
    default void onTrafficAllowed(boolean allowed) {}

    /** The state view's button: 4000 rent/pay (code = the live label), 4001 retry, 4002 log in. */
    default void onStateAction(int action, String code) {}
}
