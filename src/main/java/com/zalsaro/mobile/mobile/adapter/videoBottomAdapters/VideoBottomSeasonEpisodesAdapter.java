/*
 * Binds season episode items, reading the poster and name from each item's getInfo(). The row at
 * selectedPosition gets a theme-colored title and every other row gets white. The date view is
 * hidden on every bind.
 */
package com.zalsaro.mobile.mobile.adapter.videoBottomAdapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalsaro.mobile.R;

import app.vod.parent.SeasonEpisodeItem;

public class VideoBottomSeasonEpisodesAdapter extends BaseQuickAdapter<SeasonEpisodeItem, BaseViewHolder> {

    /**
     * Defaults to 0, so the first episode shows the theme color until the owner changes this value
     * and refreshes.
     */
    public int selectedPosition;

    @Override
    public void convert(BaseViewHolder holder, SeasonEpisodeItem data) {
        ImageView poster = holder.getView(R.id.poster);
        TextView tv_title = holder.getView(R.id.tv_title);
        TextView date = holder.getView(R.id.date);
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.placeholder_banner_1500x840);
        Glide.with(getContext())
                .load(data.getInfo().poster)
                .apply(options)
                .into(poster);
        tv_title.setText(data.getInfo().name);
        date.setVisibility(View.GONE);
        // The else branch resets the title to white because a recycled holder may still carry the
        // highlight color.
        if (selectedPosition == getItemPosition(data)) {
            tv_title.setTextColor(getContext().getResources().getColor(R.color.skin_theme_color));
        } else {
            tv_title.setTextColor(getContext().getResources().getColor(R.color.white));
        }
    }

    protected VideoBottomSeasonEpisodesAdapter() {
        super(0);
    }
}
