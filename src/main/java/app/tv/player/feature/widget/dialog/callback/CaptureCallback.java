package app.tv.player.feature.widget.dialog.callback;

/**
 * How a frame capture ended.
 */
public interface CaptureCallback {
    void onError();

    void onSuccess();

    void onCancel();
}
