/*
 * Binds SeasonEpisodeItem rows, reading the poster and name from each item's content. The row at
 * selectedPosition gets the theme colour for its title; every other row gets white. refresh(int)
 * stores a new selection and redraws all rows. The date label is always hidden.
 */
package com.zalsaro.mobile.common.newVod.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalsaro.common.views.RoundImageView;
import com.zalsaro.mobile.R;

import app.vod.parent.SeasonEpisodeItem;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class VideoBottomSeasonEpisodesAdapter extends BaseQuickAdapter<SeasonEpisodeItem, BaseViewHolder> {

    /**
     * Starts at -1, so no listed item matches and every title stays white until refresh is given a
     * real index.
     */
    public int selectedPosition = -1;


    public VideoBottomSeasonEpisodesAdapter(int layoutResId, @Nullable List<SeasonEpisodeItem> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder holder, SeasonEpisodeItem item) {
        RoundImageView poster = holder.getView(R.id.poster);
        TextView tvTitle = holder.getView(R.id.tv_title);
        TextView date = holder.getView(R.id.date);
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.drawable.placeholder_banner_1500x840);
        Glide.with(getContext()).load(item.getContent().poster)
                .apply(requestOptions).into(poster);
        tvTitle.setText(item.getContent().name);
        date.setVisibility(View.GONE);
        // The colour is set in both branches because rows are recycled; a title left untinted
        // would keep its last colour.
        if (selectedPosition == getItemPosition(item)) {
            tvTitle.setTextColor(getContext().getResources().getColor(R.color.skin_theme_color));
        } else {
            tvTitle.setTextColor(getContext().getResources().getColor(R.color.white));
        }
    }

    public void refresh(int pos) {
        this.selectedPosition = pos;
        // A full rebind clears the old highlight and applies the new one in a single pass.
        notifyDataSetChanged();
    }
}
