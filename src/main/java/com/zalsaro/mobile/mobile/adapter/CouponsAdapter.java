package com.zalsaro.mobile.mobile.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * A coupon row (available, used or expired: the row layout is the caller's); the entries carry no data yet, so each row shows its layout as it is.
 */
public class CouponsAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public CouponsAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, String item) {
    }
}
