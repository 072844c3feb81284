package com.zalsaro.mobile.common.newVod.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalsaro.common.views.MarkedImageView;
import com.zalsaro.mobile.R;
import com.zalsaro.network.bean.VodRecommendData;

import f.d.a.b;
import f.d.a.r.f_2;

import java.util.List;

/**
 * Recommended titles under the player. Each poster can carry a corner mark.
 */
public class VideoBottomRecommendAdapter extends BaseQuickAdapter<VodRecommendData.Content, BaseViewHolder> {

    public VideoBottomRecommendAdapter(int layoutResId, @Nullable List<VodRecommendData.Content> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder holder, VodRecommendData.Content item) {
        MarkedImageView poster = holder.getView(R.id.poster);
        // Mark URL and position are set on every bind, so a reused row never keeps the previous
        // item's mark.
        poster.setMarkUrl(item.getMarkUrl());
        poster.setMarkPosition(item.getMarkPosition());
        TextView tvTitle = holder.getView(R.id.tv_title);
        f_2 requestOptions = new f_2()
                .X(R.drawable.placeholder_banner_1500x840);
        // The inner image view is passed here, not the MarkedImageView wrapper.
        b.t(getContext()).l(item.getPoster())
                .a(requestOptions).x0((ImageView) poster.getImageView());
        tvTitle.setText(item.getName());
    }
}
