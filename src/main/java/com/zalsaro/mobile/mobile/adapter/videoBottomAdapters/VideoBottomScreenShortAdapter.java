/*
 * Shows screenshot items as image-only rows: each bind loads the screenshot URL through Glide into
 * the poster view, with a square placeholder while it loads.
 */
package com.zalsaro.mobile.mobile.adapter.videoBottomAdapters;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sdmc.xmedia.elements.ElementContentInfo;
import com.zalsaro.mobile.R;

public class VideoBottomScreenShortAdapter extends BaseQuickAdapter<ElementContentInfo.ScreenShotInfo, BaseViewHolder> {

    @Override
    public void convert(BaseViewHolder holder, ElementContentInfo.ScreenShotInfo data) {
        ImageView poster = holder.getView(R.id.poster);
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.placeholder_448x448);
        Glide.with(getContext())
                .load(data.url)
                .apply(options)
                .into(poster);
    }

    /**
     * Protected constructor; the base class receives 0 as its layout id.
     */
    protected VideoBottomScreenShortAdapter() {
        super(0);
    }
}
