/*
 * A small stand-in for BaseRecyclerViewAdapterHelper 3.x (OnItemClickListener), written for this app.
 */
package com.chad.library.adapter.base.listener;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;

/** Told of a tap on a data row; position indexes the adapter's data. */
public interface OnItemClickListener {
    void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position);
}
