/*
 * Shows seasons as a row of checkboxes titled by season and checks the one at selectedPosition.
 * When selectedPosition is -1, the first season is checked instead. Each bind also gives the
 * checkbox fresh wrap-content layout params with a 16dp left margin.
 */
package com.zalsaro.mobile.mobile.adapter.videoBottomAdapters;

import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sdmc.xmedia.elements.ElementSeasonsDetailInfo;
import com.zalsaro.mobile.R;

import app.api.DensityUtils;

public class VideoBottomSeasonAdapter extends BaseQuickAdapter<ElementSeasonsDetailInfo.SeasonsContentInfo, BaseViewHolder> {

    /**
     * Starts at 0. Setting it to -1 means there is no explicit choice, and index 0 is still
     * checked.
     */
    public int selectedPosition;

    @Override
    public void convert(BaseViewHolder holder, ElementSeasonsDetailInfo.SeasonsContentInfo data) {

        CheckBox condition = holder.getView(R.id.condition);
        condition.setText(data.title);
        if (selectedPosition == getItemPosition(data)) {
            condition.setChecked(true);
        } else {
            // Example: with selectedPosition -1, item 0 is checked here and items 1 and 2 stay
            // unchecked.
            condition.setChecked(false);
            // With no selection, the first season is shown as checked
            if (selectedPosition == -1) {
                if (getItemPosition(data) == 0) {
                    condition.setChecked(true);
                }
            }
        }
        // New params on each bind replace the layout's own and set only a left margin.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(DensityUtils.dp2px(getContext(), 16.0F), 0, 0, 0);
        condition.setLayoutParams(params);
    }

    protected VideoBottomSeasonAdapter() {
        super(0);
    }
}
