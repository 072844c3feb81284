/*
 * A small stand-in for BaseRecyclerViewAdapterHelper 3.x (OnItemChildClickListener), written for
 * this app.
 */
package com.chad.library.adapter.base.listener;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * Told of a tap on a row's child view whose id was given to addChildClickViewIds; position indexes
 * the adapter's data.
 */
public interface OnItemChildClickListener {
    void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position);
}
