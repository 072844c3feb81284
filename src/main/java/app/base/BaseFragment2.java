/*
 * Ties a presenter to the fragment's lifetime and turns lifecycle and setUserVisibleHint calls
 * into visibility callbacks. onCreate resets the flags and attaches getPresenter(). onCreateView
 * inflates the layout once and returns the same rootView on later calls. Until onViewCreated
 * records createdView, setUserVisibleHint and onResume report nothing. pendingFirstLoad lets
 * onFirstVisible fire once per onCreate, and resumed makes a hidden report come only after a
 * visible one.
 */
package app.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.zalsaro.mobile.R;

import app.login.register.UserStateFragment;

public abstract class BaseFragment2<V, T extends BasePresenter<V>> extends UserStateFragment {
    public View rootView;
    public View backButton;
    public T presenter;
    public String pageTitle;

    public boolean pendingFirstLoad;
    public boolean resumed;
    public View createdView;

    // 特殊标记：
    // 指示onviewCreated, 如果createdView 不为null,是否重复使用createdView来调用super.onViewCreated
    // 默认值为true, 表示重复使用.
    public boolean reuseView;

    public BaseFragment2() {
        // 返回值未使用
        getClass().getSimpleName();
    }

    public abstract T getPresenter();
    public abstract int createViewLayoutId();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        resetFlags();

        FirebaseAnalytics.getInstance(getActivity());

        // getPresenter() is called twice here, so it should return the same instance both times.
        // onDestroy detaches through the presenter field, so subclasses must assign that field for
        // detachView to run.
        if (getPresenter() != null) {
            getPresenter().attachView((V) this);
        }
    }

    public final void resetFlags() {
        pendingFirstLoad = true;
        resumed = false;
        createdView = null;
        reuseView = true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A kept rootView is first removed from its old parent, because a View that already has a
        // parent cannot be added to the new container.
        if (rootView != null) {
            ViewGroup parentView = (ViewGroup) rootView.getParent();
            if (parentView != null) {
                parentView.removeView(rootView);
            }
        } else {
            // attachToRoot is false because the container adds the returned view itself. bindViews
            // and onViewBound run only on this first inflate.
            rootView = inflater.inflate(createViewLayoutId(), container, false);

            bindViews(rootView);
            onViewBound(rootView);
        }
        return rootView;
    }

    public final void bindViews(@NonNull View rootView) {
        backButton = rootView.findViewById(R.id.back);
    }

    public void onViewBound(@NonNull View rootView) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        // Unlike onResume, this sends onVisibleChange(false) even when no view has been recorded.
        onVisibleChange(false);
        resumed = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (createdView == null) {
            return;
        }
        onVisibleChange(true);
        resumed = true;
    }

    public void onFirstVisible() {
        // pending subclass override
    }

    public void onUserVisibilityChanged(boolean userVisible) {
        // pending subclass override
    }

    public void onVisibleChange(boolean visible) {
        // pending subclass override
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (createdView == null) {
            return;
        }

        // Example: a tab selected before its view exists is skipped here. onViewCreated then sees
        // getUserVisibleHint() as true and fires onFirstVisible. A later hide reports false only
        // because resumed was set to true.
        if (pendingFirstLoad && isVisibleToUser) {
            onFirstVisible();
            pendingFirstLoad = false;
        }
        if (isVisibleToUser) {
            onUserVisibilityChanged(true);
            resumed = true;
        } else {
            if (resumed) {
                resumed = false;
                onUserVisibilityChanged(false);
            }
        }
    }

    /**
     * 首次调用时记录createdView；reuseView为true时把记录的createdView传给父类
     */
    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {

        // Only the first view is recorded. When the view is created again, createdView keeps the
        // first one and, with reuseView true, super receives it in place of view.
        if (createdView == null) {
            createdView = view;
            if (getUserVisibleHint()) {
                if (pendingFirstLoad) {
                    onFirstVisible();
                    pendingFirstLoad = false;
                }
                onUserVisibilityChanged(true);
                resumed = true;
            }
        }

        super.onViewCreated(reuseView ? createdView : view, savedInstanceState);
    }
}
