/*
 * A small stand-in for BaseRecyclerViewAdapterHelper 3.x (BaseDataBindingHolder), written for this
 * app: only the members the app calls.
 */
package com.chad.library.adapter.base.viewholder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * A row holder whose row is a data-binding layout: the binding is made once from the row view.
 * Views that are no binding layout (the adapter's header, empty and load-more views) get no
 * binding.
 */
public class BaseDataBindingHolder<BD extends ViewDataBinding> extends BaseViewHolder {

    private final BD binding;

    public BaseDataBindingHolder(@NonNull View view) {
        super(view);
        Object tag = view.getTag();
        binding = tag instanceof String && ((String) tag).startsWith("layout/")
                ? DataBindingUtil.<BD>bind(view) : null;
    }

    public BD getDataBinding() {
        return binding;
    }
}
