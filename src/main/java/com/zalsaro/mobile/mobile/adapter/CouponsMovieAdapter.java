package com.zalsaro.mobile.mobile.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * A movie coupon cell of the three-column grid; the entries carry no data yet, so each cell shows its layout as it is.
 */
public class CouponsMovieAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public CouponsMovieAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, String item) {
    }
}
