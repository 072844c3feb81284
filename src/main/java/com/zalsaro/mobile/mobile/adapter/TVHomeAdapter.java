/*
 * Binds ElementContentInfo channels into rows: the poster field is loaded by Glide and channelName
 * is set as the channel label. The constructor is protected and passes layout id 0.
 */
package com.zalsaro.mobile.mobile.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sdmc.xmedia.elements.ElementContentInfo;
import com.zalsaro.mobile.R;

import com.bumptech.glide.Glide;

public class TVHomeAdapter  extends BaseQuickAdapter<ElementContentInfo, BaseViewHolder> {

    @Override
    public void convert(BaseViewHolder helper, ElementContentInfo item) {
        ImageView poster = helper.getView(R.id.poster);
        // No RequestOptions are applied here, so no placeholder is shown while the poster loads.
        Glide.with(getContext()).load(item.poster).into(poster);
        helper.setText(R.id.channel_name, item.channelName);
    }

    protected TVHomeAdapter() {
        super(0);
    }
}
