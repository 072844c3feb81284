/*
 * A small stand-in for BaseRecyclerViewAdapterHelper 3.x (util/AdapterUtils), written for this app.
 */
package com.chad.library.adapter.base.util

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes

/** Inflates a row layout with this view group as the parent of its layout params, unattached. */
fun ViewGroup.getItemView(@LayoutRes layoutResId: Int): View =
    LayoutInflater.from(context).inflate(layoutResId, this, false)
