/*
 * Lists short-video recommendations of type ElementShortVideoInfo. Each row's image comes from the
 * item's poster field, loaded by Glide with a banner placeholder, and its title from videoName.
 * The onCreateViewHolder override defers entirely to the base adapter.
 */
package com.zalsaro.mobile.common.newVod.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sdmc.xmedia.elements.ElementShortVideoInfo;
import com.zalsaro.mobile.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class VideoSmallVideoRecommendAdapter extends BaseQuickAdapter<ElementShortVideoInfo, BaseViewHolder> {

    public VideoSmallVideoRecommendAdapter(int layoutResId, @Nullable List<ElementShortVideoInfo> data) {
        super(layoutResId, data);
    }



    @Override
    public void convert(BaseViewHolder holder, ElementShortVideoInfo item) {
        ImageView poster = holder.getView(R.id.poster);
        TextView tvTitle = holder.getView(R.id.tv_title);
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.drawable.placeholder_banner_1500x840);
        // The public fields poster and videoName are read directly rather than through getters.
        Glide.with(getContext()).load(item.poster)
                .apply(requestOptions).into(poster);
        tvTitle.setText(item.videoName);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Delegates unchanged to the base class, so rows are inflated from the layoutResId given
        // to the constructor.
        return super.onCreateViewHolder(parent, viewType);
    }
}
