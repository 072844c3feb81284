/*
 * Binds recommended content into rows: the poster view gets the item's mark URL and mark position,
 * Glide loads the poster into its inner image view with a banner placeholder, and the title shows
 * the name.
 */
package com.zalsaro.mobile.mobile.adapter.videoBottomAdapters;

import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sdmc.xmedia.elements.ElementContentInfo;
import com.zalsaro.common.views.MarkedImageView;
import com.zalsaro.mobile.R;

public class VideoBottomRecommendAdapter extends BaseQuickAdapter<ElementContentInfo, BaseViewHolder> {

    @Override
    public void convert(BaseViewHolder holder, ElementContentInfo data) {

        MarkedImageView poster = holder.getView(R.id.poster);
        // Set on every bind, since a recycled row still holds the previous item's mark values
        // until they are reassigned.
        poster.setMarkUrl(data.markUrl);
        poster.setMarkPosition(data.markPosition);
        TextView tv_title = holder.getView(R.id.tv_title);
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.placeholder_banner_1500x840);
        Glide.with(getContext())
                .load(data.poster)
                .apply(options)
                .into(poster.getImageView());
        tv_title.setText(data.name);
    }

    protected VideoBottomRecommendAdapter() {
        super(0);
    }
}
