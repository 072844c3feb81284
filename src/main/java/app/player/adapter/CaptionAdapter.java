/*
 * Lists the subtitle tracks as SettingItemAdapter rows labelled by each TrackItem's trackName, so
 * a row shows the track's name rather than its language as AudioAdapter does.
 */
package app.player.adapter;

import android.content.Context;

import java.util.List;

import app.player.model.url.TrackItem;

/** The subtitle tracks of the current title; the first entry turns subtitles off. */
public class CaptionAdapter extends SettingItemAdapter<TrackItem> {

    public interface CaptionClickListener {
        void onClick(int position);
    }

    public CaptionClickListener listener;

    public CaptionAdapter(List<TrackItem> items, Context context, boolean landscape) {
        super(items, context, landscape);
    }

    public void setOnItemClickListener(CaptionClickListener listener) {
        this.listener = listener;
    }

    @Override
    public String getLabel(TrackItem item) {
        return item.trackName;
    }

    @Override
    public void onItemClick(int position) {
        // SettingItemAdapter highlights the row before calling here; with no listener that is all
        // a tap does, otherwise the listener gets the row's position in the given list.
        if (listener != null) {
            listener.onClick(position);
        }
    }
}
