/*
 * Display modes a video view can be in; VideoManager acts on TINY.
 */
package app.player.gesture;

public enum WindowType{
    NORMAL,
    LIST,
    FRAGMENT,
    FULLSCREEN,
    TINY
}
