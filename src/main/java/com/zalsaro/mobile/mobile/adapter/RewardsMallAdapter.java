/*
 * Declares an adapter for rewards-mall rows backed by plain string items, with the item layout
 * passed to the constructor. convert looks up the row's image, name and rewards views and builds
 * placeholder options.
 */
package com.zalsaro.mobile.mobile.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalsaro.mobile.R;

import com.bumptech.glide.request.RequestOptions;

import java.util.List;

/**
 * The rewards mall list adapter
 *
 */
public class RewardsMallAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * The layout id and the optional initial list are passed directly to the base adapter.
     */
    public RewardsMallAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, String item) {
        ImageView image = holder.getView(R.id.image);
        TextView name = holder.getView(R.id.name);
        TextView rewards = holder.getView(R.id.rewards);
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.drawable.placeholder_banner_1500x840);
    }
}
