package com.zalsaro.common.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;

/**
 * A fragment over a data-binding layout (createViewLayoutId) and a view model (initVM). Once the
 * view exists: initVM, initView, startObserve. onVisibleChange tells when the fragment is shown to
 * the user (resumed and not hidden) or no longer is; onBackPressed lets it consume Back
 * (HandleBackUtil).
 */
public abstract class BaseVMFragment<VM extends ViewModel, DB extends ViewDataBinding> extends Fragment {
    public final String TAG = getClass().getSimpleName();
    public DB dataBinding;
    public VM viewModel;
    /** The page this fragment sits at in its parent's pager. */
    private int viewpagerPosition;

    public abstract int createViewLayoutId();

    public abstract VM initVM();

    public abstract void initView();

    public abstract void startObserve();

    public void onVisibleChange(boolean visible) {
    }

    /** True when the fragment consumed the Back press. */
    public boolean onBackPressed() {
        return false;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        dataBinding = DataBindingUtil.inflate(inflater, createViewLayoutId(), container, false);
        return dataBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        dataBinding.setLifecycleOwner(getViewLifecycleOwner());
        viewModel = initVM();
        initView();
        startObserve();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isHidden()) {
            onVisibleChange(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (!isHidden()) {
            onVisibleChange(false);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (isResumed()) {
            onVisibleChange(!hidden);
        }
    }

    public DB getDataBinding() {
        return dataBinding;
    }

    public VM getViewModel() {
        return viewModel;
    }

    public int getViewpagerPosition() {
        return viewpagerPosition;
    }

    public void setViewpagerPosition(int viewpagerPosition) {
        this.viewpagerPosition = viewpagerPosition;
    }
}
