/*
 * Renders season tabs as CheckBoxes labelled with each season's title; the checked box marks the
 * current season. A selectedPosition of -1 means nothing has been chosen yet. In that state the
 * first tab is drawn checked and getSelectedPosition reports 0, so the screen and any caller
 * agree. refresh(int) redraws every tab.
 */
package com.zalsaro.mobile.common.newVod.fragment;

import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalsaro.mobile.R;
import com.zalsaro.network.bean.VodSeasonData;

import app.api.DensityUtils;

import java.util.List;

public class VideoBottomSeasonAdapter extends BaseQuickAdapter<VodSeasonData.SeasonsDetail.Content, BaseViewHolder> {

    public int selectedPosition = -1;

    public VideoBottomSeasonAdapter(int layoutResId, @Nullable List<VodSeasonData.SeasonsDetail.Content> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder holder, VodSeasonData.SeasonsDetail.Content item) {
        CheckBox checkBox = holder.getView( R.id.condition);
        checkBox.setText(item.getTitle());
        // Example: with selectedPosition -1, item 0 is checked and item 2 is not. After
        // refresh(2), only item 2 is checked. Every branch sets the checked state explicitly so
        // recycled boxes do not keep a stale tick.
        if (selectedPosition == getItemPosition(item)) {
            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(false);
            if (selectedPosition == -1 && getItemPosition(item) == 0) {
                checkBox.setChecked(true);
            }
        }
        // The layout params are rebuilt on each bind: wrap_content both ways, plus a left margin
        // of 16dp converted to pixels by DensityUtils.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(DensityUtils.dp2px(getContext(), 16.0F), 0, 0, 0);
        checkBox.setLayoutParams(layoutParams);
    }

    public void refresh(int pos) {
        selectedPosition = pos;
        notifyDataSetChanged();
    }

    public int getSelectedPosition() {

        // Maps the -1 "none chosen" value to 0, matching the first tab that convert draws as
        // checked.
        return selectedPosition == -1 ? 0:selectedPosition;
    }
}
