/*
 * Shows ElementEpisodeInfo items as numbered cells. Each cell's number label is its adapter
 * position, and a lock icon appears when isLock is set. The cell that matches the selection hides
 * its number and shows the playing GIF instead. convert reads colours from the public context
 * field, which nothing here assigns, so it must be set before any row binds.
 */
package com.zalsaro.mobile.mobile.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sdmc.xmedia.elements.ElementEpisodeInfo;
import com.zalsaro.mobile.R;
import com.zalsaro.widget.GifView;

public class EpisodesSelectAdapter extends BaseQuickAdapter<ElementEpisodeInfo, BaseViewHolder> {

    public int selectedPosition;
    /**
     * Must be assigned before binding, because convert reads its colour resources through this
     * field.
     */
    public Context context;

    @Override
    public void convert(BaseViewHolder holder, ElementEpisodeInfo item) {
        TextView number = holder.getView(R.id.number);
        GifView palyIcon = holder.getView(R.id.playing_img);
        ImageView lockImg = holder.getView(R.id.lock_img);
        lockImg.setVisibility(item.isLock ? View.VISIBLE : View.GONE);
        // The selection is compared against the position minus one. Example: a selectedPosition of
        // 2 matches the item at position 3, whose label reads "3".
        if (getItemPosition(item) - 1 == selectedPosition) {
            palyIcon.setVisibility(View.VISIBLE);
            number.setVisibility(View.GONE);
            number.setTextColor(context.getResources().getColor(R.color.skin_theme_color));
        } else {
            number.setVisibility(View.VISIBLE);
            palyIcon.setVisibility(View.INVISIBLE);
            number.setTextColor(context.getResources().getColor(R.color.skin_main_text_color));
        }
        // The position is turned into text by concatenating it with an empty string.
        number.setText(getItemPosition(item) + "");
    }

    /**
     * Because the constructor is protected, instances can only be created by subclasses or by code
     * in the same package.
     */
    protected EpisodesSelectAdapter() {
        super(0);
    }
}
