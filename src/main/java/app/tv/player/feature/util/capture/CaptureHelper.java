package app.tv.player.feature.util.capture;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.TextureView;
import android.view.View;

import app.tv.player.feature.widget.dialog.callback.CaptureCallback;

/**
 * Takes the frame on screen from the player's TextureView: save puts it into the gallery, share
 * puts it into the gallery and opens the share sheet with it.
 */
public class CaptureHelper {
    private final Context context;
    private Uri lastImage;
    private boolean busy;

    public CaptureHelper(Context context) {
        this.context = context;
    }

    public void save(View videoView, CaptureCallback callback) {
        Uri image = capture(videoView, callback);
        if (image != null) {
            callback.onSuccess();
        }
    }

    public void share(View videoView, CaptureCallback callback) {
        Uri image = capture(videoView, callback);
        if (image == null) {
            return;
        }
        lastImage = image;
        Intent send = new Intent(Intent.ACTION_SEND).setType("image/png").putExtra(Intent.EXTRA_STREAM, image);
        context.startActivity(Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        callback.onSuccess();
    }

    /** Forgets the last frame, so the next capture starts afresh. */
    public void reset() {
        lastImage = null;
        busy = false;
    }

    /** Removes the last shared frame from the gallery. */
    public void clear() {
        if (lastImage != null) {
            context.getContentResolver().delete(lastImage, null, null);
        }
        reset();
    }

    /** Drops a capture still in progress (the player left full screen). */
    public void hide() {
        busy = false;
    }

    private Uri capture(View videoView, CaptureCallback callback) {
        if (busy) {
            callback.onCancel();
            return null;
        }
        busy = true;
        Bitmap frame = videoView instanceof TextureView ? ((TextureView) videoView).getBitmap() : null;
        String saved = frame == null ? null
                : MediaStore.Images.Media.insertImage(context.getContentResolver(), frame, "frame_" + System.currentTimeMillis(), null);
        busy = false;
        if (saved == null) {
            callback.onError();
            return null;
        }
        return Uri.parse(saved);
    }
}
