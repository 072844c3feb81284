/*
 * Shows each category's name in a list row: for every bound row the base adapter calls convert,
 * which writes the item's categoryName into the tv_category_name text view.
 */
package com.zalsaro.mobile.mobile.ott.vod;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sdmc.xmedia.elements.ElementCategoryInfo;
import com.zalsaro.mobile.R;

public class VodRecommendCategoryAdapter
        extends BaseQuickAdapter<ElementCategoryInfo, BaseViewHolder> {

    protected VodRecommendCategoryAdapter() {
        super(0);
    }

    @Override
    public void convert(BaseViewHolder helper, ElementCategoryInfo item) {
        TextView tvCategoryName = helper.getView(R.id.tv_category_name);

        tvCategoryName.setText(item.categoryName);
    }
}
