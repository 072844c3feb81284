/*
 * Lists the audio tracks as SettingItemAdapter rows, each labelled by its TrackItem's
 * trackLanguage; a tap highlights that row, then onItemClick forwards its position to the
 * listener.
 */
package app.player.adapter;

import android.content.Context;

import java.util.List;

import app.player.model.url.TrackItem;

/** The audio tracks (languages) of the current title. */
public class AudioAdapter extends SettingItemAdapter<TrackItem> {

    public interface AudioClickListener {
        void onClick(int position);
    }

    public AudioClickListener listener;

    public AudioAdapter(List<TrackItem> items, Context context, boolean landscape) {
        super(items, context, landscape);
    }

    public void setOnItemClickListener(AudioClickListener listener) {
        this.listener = listener;
    }

    @Override
    public String getLabel(TrackItem item) {
        return item.trackLanguage;
    }

    @Override
    public void onItemClick(int position) {
        // A null listener leaves only the highlight change.
        if (listener != null) {
            listener.onClick(position);
        }
    }
}
