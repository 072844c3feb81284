package com.zalsaro.common.base;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;

/**
 * An activity over a data-binding layout and a view model. BaseActivity sets the layout of
 * provideContentViewId; this binds it, creates the view model with initVM, then calls
 * startObserve.
 */
public abstract class BaseVMActivity<VM extends ViewModel, DB extends ViewDataBinding> extends BaseActivity {
    public DB dataBinding;
    public VM viewModel;

    public abstract VM initVM();

    public abstract void startObserve();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewGroup content = findViewById(android.R.id.content);
        dataBinding = DataBindingUtil.bind(content.getChildAt(0));
        dataBinding.setLifecycleOwner(this);
        viewModel = initVM();
        startObserve();
    }

    public DB getDataBinding() {
        return dataBinding;
    }

    public VM getViewModel() {
        return viewModel;
    }
}
