package app.player.adapter;

import android.content.Context;

import java.util.List;

import app.player.model.url.PlayUrl;

/**
 * The qualities of the current title. A quality whose lockStatus is "lock" has not been bought:
 * the click tells the listener so (isBuyed true) and the player shows the rental state.
 */
public class QualityAdapter extends SettingItemAdapter<PlayUrl> {

    public interface QualityClickListener {
        void onClick(int position, boolean isBuyed);
    }

    public QualityClickListener listener;

    public QualityAdapter(List<PlayUrl> items, Context context, boolean landscape) {
        super(items, context, landscape);
    }

    public void setOnItemClickListener(QualityClickListener listener) {
        this.listener = listener;
    }

    @Override
    public String getLabel(PlayUrl item) {
        return item.qualityName;
    }

    @Override
    public void onItemClick(int position) {
        if (listener != null) {
            listener.onClick(position, "lock".equalsIgnoreCase(items.get(position).lockStatus));
        }
    }
}
