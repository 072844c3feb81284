package app.player.error;

/**
 * Why playback stopped, as the control view shows it: ERROR_NO_LOGIN offers to log in, any other
 * error offers a retry.
 */
public enum PlayError {
    ERROR_NORMAL,
    ERROR_NO_LOGIN
}
