/*
 * Fills a grid cell per episode with its 1-based number and colours the cell whose index equals
 * selectedPosition. Changing the selection through setSelectedPosition rebinds every cell, so the
 * old highlight goes away and the new one appears.
 */
package com.zalsaro.playerSettingAdapter;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalsaro.network.bean.EpisodeInfo;
import com.zalsaro.player.R;

import java.util.List;

/**
 * Numbered episode grid of the player's episode dialog; the playing episode's number is shown in
 * the theme colour.
 */
public class EpisodesSelectAdapter extends BaseQuickAdapter<EpisodeInfo, BaseViewHolder> {
    private final Context context;
    private int selectedPosition;

    public EpisodesSelectAdapter(int layoutResId, List<EpisodeInfo> episodes, int defaultSelected, String name, Context context) {
        super(layoutResId, episodes);
        this.selectedPosition = defaultSelected;
        this.context = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, EpisodeInfo item) {
        // The number comes from the item's index in the data, not the holder, e.g. the item at
        // index 2 shows 3.
        int position = getItemPosition(item);
        TextView number = holder.getView(R.id.number);
        number.setText(String.valueOf(position + 1));
        number.setTextColor(context.getResources().getColor(position == selectedPosition ? R.color.skin_theme_color : R.color.dialog_text));
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        // Only the new index is stored, so the whole list is rebound to clear the old highlight
        // too.
        notifyDataSetChanged();
    }
}
