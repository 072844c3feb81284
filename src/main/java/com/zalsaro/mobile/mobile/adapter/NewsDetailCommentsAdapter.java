package com.zalsaro.mobile.mobile.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sdmc.xmedia.elements.ElementCommentInfo;
import com.zalsaro.mobile.R;

import f.d.a.b;
import f.d.a.r.f_2;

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

        f_2 requestOptions = new f_2()
                .X(R.drawable.placeholder_banner_1500x840);
        b.t(getContext()).l("")
                .a(requestOptions).x0((ImageView) userHeadPortrait);
    }

    /**
     * Passes 0 as the layout id. The constructor is protected, so only subclasses and package code
     * can create this adapter.
     */
    protected NewsDetailCommentsAdapter() {
        super(0);
    }
}
