/*
 * A small stand-in for BannerViewPager (com.zhpan.bannerview.BaseViewHolder), written for this app.
 */
package com.zhpan.bannerview;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/** The holder of one banner page. */
public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {

    public BaseViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    /** Fills the page with its item; called on every bind, just before the adapter's onBind. */
    public abstract void bindData(T data, int position, int pageSize);
}
