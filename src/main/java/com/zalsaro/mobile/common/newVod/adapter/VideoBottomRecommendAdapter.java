/*
 * Binds recommended VOD content into rows with a poster and a name. Each item's mark URL and mark
 * position are handed to the MarkedImageView. Glide then loads the poster into the image view
 * wrapped inside it, with a banner placeholder. The adapter keeps no selection state.
 */
package com.zalsaro.mobile.common.newVod.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalsaro.common.views.MarkedImageView;
import com.zalsaro.mobile.R;
import com.zalsaro.network.bean.VodRecommendData;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class VideoBottomRecommendAdapter extends BaseQuickAdapter<VodRecommendData.Content, BaseViewHolder> {

    public VideoBottomRecommendAdapter(int layoutResId, @Nullable List<VodRecommendData.Content> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder holder, VodRecommendData.Content item) {
        MarkedImageView poster = holder.getView(R.id.poster);
        // The mark settings are applied on every bind so that a recycled view takes this item's
        // mark rather than keeping the previous one.
        poster.setMarkUrl(item.getMarkUrl());
        poster.setMarkPosition(item.getMarkPosition());
        TextView tvTitle = holder.getView(R.id.tv_title);
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.drawable.placeholder_banner_1500x840);
        Glide.with(getContext()).load(item.getPoster())
                .apply(requestOptions).into((ImageView) poster.getImageView());
        tvTitle.setText(item.getName());
    }
}
