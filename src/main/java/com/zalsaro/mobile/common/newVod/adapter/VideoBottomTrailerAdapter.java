/*
 * Binds trailer entries from VodDetailsData into rows with a rounded poster and the trailer's
 * name. The poster is loaded by Glide with a banner placeholder. No selection state is kept.
 */
package com.zalsaro.mobile.common.newVod.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalsaro.common.views.RoundImageView;
import com.zalsaro.mobile.R;
import com.zalsaro.network.bean.VodDetailsData;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class VideoBottomTrailerAdapter extends BaseQuickAdapter<VodDetailsData.ContentInfo.Trailer, BaseViewHolder> {
    public VideoBottomTrailerAdapter(int layoutResId, @Nullable List<VodDetailsData.ContentInfo.Trailer> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder holder, VodDetailsData.ContentInfo.Trailer item) {
        // The RoundImageView is passed straight to Glide as the load target.
        RoundImageView poster = holder.getView(R.id.poster);
        TextView tvTitle = holder.getView(R.id.tv_title);
        TextView date = holder.getView(R.id.date);
        tvTitle.setText(item.getName());
        // A new RequestOptions is built on each bind and only its placeholder is set, so Glide's
        // other defaults apply.
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.drawable.placeholder_banner_1500x840);
        Glide.with(getContext()).load(item.getPoster())
                .apply(requestOptions).into(poster);
    }
}
