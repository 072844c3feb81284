/*
 * Binds episode items into list rows: each row loads the poster through Glide with a banner
 * placeholder, shows the name, hides the date, and highlights the row whose index equals
 * selectedPosition. The owner sets selectedPosition and newsStyle and then refreshes rows so
 * convert recolors them. newsStyle only chooses which pair of title colors is used.
 */
package com.zalsaro.mobile.mobile.adapter.videoBottomAdapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sdmc.xmedia.elements.ElementEpisodeInfo;
import com.zalsaro.mobile.R;
import com.zalsaro.widget.GifView;

public class VideoBottomEpisodesAdapter extends BaseQuickAdapter<ElementEpisodeInfo, BaseViewHolder> {

    /**
     * Index of the highlighted row. As an int field it starts at 0, so the first episode is
     * highlighted until the owner assigns another value.
     */
    public int selectedPosition;
    public boolean newsStyle;

    @Override
    public void convert(BaseViewHolder holder, ElementEpisodeInfo data) {
        ImageView poster = holder.getView(R.id.poster);
        TextView tv_title = holder.getView(R.id.tv_title);
        ImageView episodeSelected = holder.getView(R.id.iv_episode_selected);
        GifView gif = holder.getView(R.id.gif);
        TextView date = holder.getView(R.id.date);
        RequestOptions options = new RequestOptions()

                .placeholder(R.drawable.placeholder_banner_1500x840);
        Glide.with(getContext())
                .load(data.poster)
                .apply(options)
                .into(poster);
        tv_title.setText(data.name);
        date.setVisibility(View.GONE);
        // Both branches set the title color and both visibilities because holders are recycled. A
        // row that was selected earlier would otherwise keep its marker and gif.
        if (selectedPosition == getItemPosition(data)) {
            if (newsStyle) {
                tv_title.setTextColor(getContext().getResources().getColor(R.color.skin_vod_text_selected_news));
            } else {
                tv_title.setTextColor(getContext().getResources().getColor(R.color.skin_theme_color));
            }
            episodeSelected.setVisibility(View.VISIBLE);
            gif.setVisibility(View.VISIBLE);
        } else {
            //如果是news 样式
            if (newsStyle) {
                tv_title.setTextColor(getContext().getResources().getColor(R.color.skin_vod_text_title_news));
            } else {
                tv_title.setTextColor(getContext().getResources().getColor(R.color.skin_vod_text_title));
            }
            episodeSelected.setVisibility(View.GONE);
            gif.setVisibility(View.GONE);
        }
    }

    /**
     * Protected, so only a subclass or a class in this package can create it.
     */
    protected VideoBottomEpisodesAdapter() {
        super(0);
    }
}
