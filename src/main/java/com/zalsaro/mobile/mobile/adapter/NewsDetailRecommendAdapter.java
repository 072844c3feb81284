/*
 * Declares an adapter for string items whose convert binds nothing, so each row shows its layout
 * as inflated. The protected constructor passes layout id 0.
 */
package com.zalsaro.mobile.mobile.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * The news detail recommend adapter.
 *
 */
public class NewsDetailRecommendAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    @Override
    public void convert(BaseViewHolder helper, String item) {

    }

    protected NewsDetailRecommendAdapter() {
        super(0);
    }
}
