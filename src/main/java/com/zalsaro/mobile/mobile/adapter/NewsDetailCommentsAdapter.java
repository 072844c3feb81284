/*
 * Binds ElementCommentInfo items into comment rows. The nickname, the message and the praise count
 * are set as text through the holder. The avatar view is given a Glide request that uses a banner
 * placeholder.
 */
package com.zalsaro.mobile.mobile.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sdmc.xmedia.elements.ElementCommentInfo;
import com.zalsaro.mobile.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * The news detail comments adapter.
 *
 */
public class NewsDetailCommentsAdapter extends BaseQuickAdapter<ElementCommentInfo, BaseViewHolder> {

    @Override
    public void convert(BaseViewHolder helper, ElementCommentInfo item) {
        helper.setText(R.id.username, item.nickName);
        helper.setText(R.id.message, item.message);
        helper.setText(R.id.praise, item.praiseCount);
        ImageView userHeadPortrait = helper.getView(R.id.user_head_portrait);

        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.drawable.placeholder_banner_1500x840);
        // Glide receives the avatar view as its target, with the placeholder from the options
        // built just above.
        Glide.with(getContext()).load("")
                .apply(requestOptions).into(userHeadPortrait);
    }

    /**
     * Because the constructor is protected and passes layout id 0, only subclasses or same-package
     * code can create this adapter.
     */
    protected NewsDetailCommentsAdapter() {
        super(0);
    }
}
