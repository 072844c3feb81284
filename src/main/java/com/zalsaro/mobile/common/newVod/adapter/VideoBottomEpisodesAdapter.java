/*
 * Binds EpisodeInfo items into the bottom episode strip. Each row gets its poster loaded by Glide
 * and a title, and its date label is hidden. The row whose position equals selectedPosition has
 * its title tinted and shows the selected marker and the playing GIF. The current skin name is
 * read once, when the adapter is built, and decides the title colours and which GIF resource is
 * used. refresh(int) stores a new selection and redraws every row, so the old highlight is
 * cleared.
 */
package com.zalsaro.mobile.common.newVod.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalsaro.mobile.R;
import com.zalsaro.widget.GifView;
import com.zalsaro.network.bean.EpisodeInfo;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import skin.support.utils.SkinPreference;

public class VideoBottomEpisodesAdapter extends BaseQuickAdapter<EpisodeInfo, BaseViewHolder> {

    /**
     * Adapter position of the highlighted episode. As an int field it starts at 0, so the first
     * episode is highlighted until refresh is called.
     */
    public int selectedPosition;
    // Title colours and the playing icon follow the current skin name
    public boolean isNewsStyle = SkinPreference.getInstance().getSkinName().equals("news");
    /**
     * These flags and playingIcon are fixed when the adapter is constructed, so a later skin
     * switch is not picked up by an existing instance.
     */
    public boolean isMgrStyle = SkinPreference.getInstance().getSkinName().equals("mgr");
    public int playingIcon = isMgrStyle ? R.drawable.home_live_playing_icon_mgr : R.drawable.home_live_playing_icon;

    public VideoBottomEpisodesAdapter(int layoutResId, @Nullable List<EpisodeInfo> data) {
        super(layoutResId, data);
    }

    public void refresh(int position) {
        // A full rebind is needed because both the previously selected row and the newly selected
        // row must change.
        selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public void convert(BaseViewHolder holder, EpisodeInfo item) {
        ImageView poster = holder.getView(R.id.poster);
        TextView tvTitle = holder.getView(R.id.tv_title);
        ImageView ivSelcted = holder.getView(R.id.iv_episode_selected);
        GifView gifView = holder.getView(R.id.gif);
        gifView.setGifResource(playingIcon);
        TextView date = holder.getView(R.id.date);
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.drawable.placeholder_banner_1500x840);
        Glide.with(getContext()).load(item.getPoster())
                .apply(requestOptions).into(poster);
        // If the name is an empty string, the title is used instead.
        tvTitle.setText(item.getName().isEmpty() ? item.getTitle() : item.getName());
        date.setVisibility(View.GONE);
        // getItemPosition(item) looks the item up in the adapter's list, and that index is
        // compared with selectedPosition. Both branches set the colour and both visibilities, so a
        // recycled view never keeps the previous row's highlight.
        if (selectedPosition == getItemPosition(item)) {
            if (isNewsStyle) {
                tvTitle.setTextColor(getContext().getResources().getColor(R.color.skin_vod_text_selected_news));
            } else {
                tvTitle.setTextColor(getContext().getResources().getColor(R.color.skin_theme_color));
            }
            ivSelcted.setVisibility(View.VISIBLE);
            gifView.setVisibility(View.VISIBLE);
        } else {
            // Unselected titles use the news title colour under both the news skin and the mgr
            // skin; every other skin uses the default title colour.
            if (isNewsStyle || isMgrStyle) {
                tvTitle.setTextColor(getContext().getResources().getColor(R.color.skin_vod_text_title_news));
            } else {
                tvTitle.setTextColor(getContext().getResources().getColor(R.color.skin_vod_text_title));
            }
            ivSelcted.setVisibility(View.GONE);
            gifView.setVisibility(View.GONE);
        }
    }
}
