/*
 * Binds short-video items, loading each poster through Glide with a banner placeholder and showing
 * the video name as the title.
 */
package com.zalsaro.mobile.mobile.adapter.videoBottomAdapters;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sdmc.xmedia.elements.ElementShortVideoInfo;
import com.zalsaro.mobile.R;

public class VideoSmallVideoRecommendAdapter extends BaseQuickAdapter<ElementShortVideoInfo, BaseViewHolder> {

    @Override
    public void convert(BaseViewHolder holder, ElementShortVideoInfo data) {
        ImageView poster = holder.getView(R.id.poster);
        TextView tv_title = holder.getView(R.id.tv_title);
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.placeholder_banner_1500x840);
        Glide.with(getContext())
                .load(data.poster)
                .apply(options)
                .into(poster);
        // The title comes from videoName, not from name as in the other content adapters.
        tv_title.setText(data.videoName);
    }


    /**
     * Only delegates to BaseQuickAdapter, so holders are created exactly as the base class creates
     * them.
     */
    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return super.onCreateViewHolder(parent, viewType);
    }

    /**
     * Protected; the base class receives 0 as its layout id.
     */
    protected VideoSmallVideoRecommendAdapter() {
        super(0);
    }
}
