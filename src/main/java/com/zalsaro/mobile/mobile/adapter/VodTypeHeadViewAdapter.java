/*
 * Fills category header rows by putting each ElementCategoryInfo's categoryName into the view with
 * id condition. The protected constructor passes layout id 0.
 */
package com.zalsaro.mobile.mobile.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sdmc.xmedia.elements.ElementCategoryInfo;
import com.zalsaro.mobile.R;

public class VodTypeHeadViewAdapter  extends BaseQuickAdapter<ElementCategoryInfo, BaseViewHolder> {

    @Override
    public void convert(BaseViewHolder helper, ElementCategoryInfo item) {
        TextView nameView = helper.getView(R.id.condition);
        nameView.setText(item.categoryName);
    }

    protected VodTypeHeadViewAdapter() {
        super(0);
    }
}
