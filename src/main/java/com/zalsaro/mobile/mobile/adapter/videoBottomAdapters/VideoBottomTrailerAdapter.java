/*
 * Binds trailer items by loading each trailer's poster through Glide into the row's poster view,
 * with a banner placeholder.
 */
package com.zalsaro.mobile.mobile.adapter.videoBottomAdapters;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sdmc.xmedia.elements.ElementContentInfo;
import com.zalsaro.mobile.R;

public class VideoBottomTrailerAdapter extends BaseQuickAdapter<ElementContentInfo.TrailerInfo, BaseViewHolder> {

    @Override
    public void convert(BaseViewHolder holder, ElementContentInfo.TrailerInfo data) {
        ImageView poster = holder.getView(R.id.poster);
        TextView tv_title = holder.getView(R.id.tv_title);
        TextView date = holder.getView(R.id.date);
        // The placeholder fills the poster view while Glide loads the image.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.placeholder_banner_1500x840);
        Glide.with(getContext())
                .load(data.poster)
                .apply(options)
                .into(poster);
    }

    /**
     * Protected, so only a subclass or a class in this package can create it; the base class gets
     * 0 as its layout id.
     */
    protected VideoBottomTrailerAdapter() {
        super(0);
    }
}
