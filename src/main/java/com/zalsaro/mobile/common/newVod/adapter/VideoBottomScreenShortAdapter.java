/*
 * Shows the screenshots from VodDetailsData content info, one image per row. Each image is loaded
 * by Glide from the screenshot's URL, with a square placeholder shown until the load finishes.
 */
package com.zalsaro.mobile.common.newVod.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalsaro.mobile.R;
import com.zalsaro.network.bean.VodDetailsData;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class VideoBottomScreenShortAdapter extends BaseQuickAdapter<VodDetailsData.ContentInfo.ScreenShot, BaseViewHolder> {


    public VideoBottomScreenShortAdapter(int layoutResId, @Nullable List<VodDetailsData.ContentInfo.ScreenShot> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, VodDetailsData.ContentInfo.ScreenShot item) {
        // Only the image view is bound; rows have no title and no selection state.
        ImageView poster = holder.getView(R.id.poster);
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.drawable.placeholder_448x448);
        Glide.with(getContext()).load(item.getUrl())
                .apply(requestOptions).into(poster);
    }

}
