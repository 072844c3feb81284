/*
 * Declares a string-item adapter for reward-record rows whose layout comes from the constructor.
 * convert binds nothing, so each row shows its layout as inflated.
 */
package com.zalsaro.mobile.mobile.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class RewardsRecordAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public RewardsRecordAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, String item) {

    }
}
