/*
 * Binds recommended content items to list rows, each with a marked poster, an optional title and
 * an image loaded by Glide. The portrait flag chosen at construction picks both the poster field
 * and the placeholder shape for every row, and fullWidth stretches each row's parent view to its
 * container's width. Each bind first hands the row view and item to LoadMoreBinder, then applies
 * its own bindings.
 */
package com.zalsaro.mobile.mobile.ott.vod;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalsaro.common.views.MarkedImageView;
import com.zalsaro.mobile.R;
import com.zalsaro.network.bean.HomeMenuRecommend;

import app.core.mobile.feature.vod.LoadMoreBinder;

import java.util.List;

public class VodRecommendNormalAdapter extends BaseQuickAdapter<HomeMenuRecommend.Menu.Recommend.RContent, BaseViewHolder> {

    public Context context;
    public boolean portrait;
    public boolean fullWidth;

    public VodRecommendNormalAdapter(int layoutID, List data, Context context, boolean portrait, Boolean page, Boolean full) {
        super(layoutID, data);
        this.context = context;
        this.portrait = portrait;
        this.fullWidth = full;
    }

    @Override
    public void convert(BaseViewHolder helper, HomeMenuRecommend.Menu.Recommend.RContent item) {
        new LoadMoreBinder(helper.itemView, getContext()).bind(item);

        MarkedImageView poster = helper.getView(R.id.poster);
        poster.setMarkUrl(item.getMarkUrl());
        poster.setMarkPosition(item.getMarkPosition());

        TextView title = helper.getView(R.id.tv_title);
        title.setText(item.getTitle());
        // Only the exact string "N" hides the title. Both branches set visibility because recycled
        // rows may keep the previous item's state.
        if (item.isDisplayTitle().equals("N")){
            title.setVisibility(View.GONE);
        } else {
            title.setVisibility(View.VISIBLE);
        }

        // This runs on every bind, since fullWidth is fixed for the adapter's lifetime.
        if (fullWidth){
            ViewGroup view = helper.getView(R.id.parent_view);
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            view.setLayoutParams(layoutParams);
        }

        // Portrait rows use the vertical poster and the 948x1332 placeholder; other rows use the
        // regular poster and the 1500x840 one.
        RequestOptions options = new RequestOptions()
                .placeholder(portrait ? R.drawable.placeholder_banner_948x1332 : R.drawable.placeholder_banner_1500x840);

        Glide.with(context)
                .load(portrait ? item.getVPoster() : item.getPoster())
                .apply(options)
                .into(poster.getImageView());
    }
}
