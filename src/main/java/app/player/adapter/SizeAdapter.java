/*
 * Lists the screen ratio choices as SettingItemAdapter rows labelled by each ScreenRatioItem's
 * getLabel; SettingItemAdapter highlights the tapped row before onItemClick forwards its position.
 */
package app.player.adapter;

import android.content.Context;

import java.util.List;

import app.player.model.ScreenRatioItem;

/** The picture sizes: original, full screen, 16:9, 4:3. */
public class SizeAdapter extends SettingItemAdapter<ScreenRatioItem> {

    public interface SizeClickListener {
        void onClick(int position);
    }

    public SizeClickListener listener;

    public SizeAdapter(List<ScreenRatioItem> items, Context context, boolean landscape) {
        super(items, context, landscape);
    }

    public void setOnItemClickListener(SizeClickListener listener) {
        this.listener = listener;
    }

    @Override
    public String getLabel(ScreenRatioItem item) {
        return item.getLabel();
    }

    @Override
    public void onItemClick(int position) {
        // With no listener set, the tap only changes the highlight; the position is the row's
        // adapter position when tapped.
        if (listener != null) {
            listener.onClick(position);
        }
    }
}
