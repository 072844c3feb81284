/*
 * Lists the playback speeds as SettingItemAdapter rows labelled by each PlaybackSpeed's getLabel;
 * a tap highlights that row, then onItemClick forwards its position.
 */
package app.player.adapter;

import android.content.Context;

import java.util.List;

import app.player.model.url.PlaybackSpeed;

/** The playback speeds. */
public class SpeedAdapter extends SettingItemAdapter<PlaybackSpeed> {

    public interface SpeedClickListener {
        void onClick(int position);
    }

    public SpeedClickListener listener;

    public SpeedAdapter(List<PlaybackSpeed> items, Context context, boolean landscape) {
        super(items, context, landscape);
    }

    public void setOnItemClickListener(SpeedClickListener listener) {
        this.listener = listener;
    }

    @Override
    public String getLabel(PlaybackSpeed item) {
        return item.getLabel();
    }

    @Override
    public void onItemClick(int position) {
        // Without a listener the tap only moves the highlight; the listener receives the row's
        // adapter position.
        if (listener != null) {
            listener.onClick(position);
        }
    }
}
