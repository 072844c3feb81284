/*
 * Status bar appearances that SystemUiHelper applies while the activity is in portrait.
 */
package app.player.control;

public enum StatusBarStyle {
    BLACK,
    WHITE,
    TRANSPARENT
}
