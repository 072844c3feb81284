/*
 * Generic base for presenter-driven screens, where T is the presenter and V is the view type that
 * the subclass itself must implement. onCreate inflates the layout, locks phones to portrait, gets
 * the analytics instance, finds the toolbar views, creates and attaches the presenter, then sets
 * up the status-bar helper. Unlike AutoBaseActivity it calls no further hooks, so subclasses
 * finish their setup after super.onCreate. Status-bar style and language are applied in onResume,
 * and onDestroy detaches the presenter and drops the weak context.
 */
package com.zalsaro.mobile.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.zalsaro.common.CommonManager;
import com.zalsaro.common.bean.DisplayInfo;
import com.zalsaro.common.util.AppLanguageUtils;
import com.zalsaro.common.util.UserInfoUtils;
import com.zalsaro.mobile.R;

import androidx.appcompat.app.SkinAppCompatDelegateImpl;

import app.base.ActivityDelegate;
import app.base.BasePresenter;
import com.zalsaro.common.util.StateBarUtils;
import app.player.control.StatusBarStyle;

import java.lang.ref.WeakReference;

import me.jessyan.autosize.AutoSizeCompat;
import me.jessyan.autosize.AutoSizeConfig;

public abstract class BaseActivity<V, T extends BasePresenter<V>> extends AppCompatActivity {
    public String className = getClass().getSimpleName();
    public T presenter;
    /**
     * 映射后的displayInfo缓存
     */
    public DisplayInfo displayInfo;
    /**
     * Weak self-reference set in onCreate and kept until onDestroy, which clears it and sets it to
     * null.
     */
    public WeakReference<Context> contextRef;
    public Toolbar toolbar;
    public TextView titleView;
    public ImageView navIcon;
    public View titleBarView;
    public abstract int provideContentViewId();

    public ActivityDelegate statusBarHelper;
    /**
     * Set in onCreate from CommonManager.isTablet(); it stays null before that.
     */
    public Boolean isTablet;

    /**
     * May return null, in which case onCreate skips the attach and onDestroy skips the detach.
     */
    public abstract T createPresenter();

    public BaseActivity() {
        new WeakActivityHandler(this);
    }

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(AppLanguageUtils.attachBaseContext(newBase, UserInfoUtils.getUserLanguage()));
    }


    @Override
    public AppCompatDelegate getDelegate() {
        return SkinAppCompatDelegateImpl.get(this, this);
    }

    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        // This cache is per instance, unlike the shared one in AutoBaseActivity, so each new
        // activity converts density on its first getResources call and writes its cached values
        // back into the metrics on every later call.
        if (displayInfo == null) {
            AutoSizeConfig.getInstance().setUseDeviceSize(true);
            if (CommonManager.isTablet()) {
                //  平板电脑使用UseDeviceSize方式
                AutoSizeCompat.autoConvertDensityOfGlobal(resources);
            } else {
                // 手机使用宽度适配
                AutoSizeCompat.autoConvertDensity(resources, 375.0F,
                        AutoSizeConfig.getInstance().isVertical());
            }
            DisplayMetrics dm = resources.getDisplayMetrics();
            displayInfo = new DisplayInfo(dm.density, dm.densityDpi, dm.scaledDensity);
        } else {
            DisplayMetrics dm = resources.getDisplayMetrics();
            dm.density = displayInfo.getDensity();
            dm.densityDpi = displayInfo.getDensityDpi();
            dm.scaledDensity = displayInfo.getScaledDensity();
        }
        return resources;
    }

    @Override
    public void applyOverrideConfiguration(Configuration overrideConfiguration) {
        if (overrideConfiguration != null) {
            // Same rule as in AutoBaseActivity: only uiMode survives, and every other field comes
            // from the base context.
            int uiMode = overrideConfiguration.uiMode;
            //  重置Configuration
            overrideConfiguration.setTo(getBaseContext().getResources().getConfiguration());
            overrideConfiguration.uiMode = uiMode;
        }
        super.applyOverrideConfiguration(overrideConfiguration);
    }

    @SuppressLint("SourceLockedOrientactionActivity")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(provideContentViewId());
        isTablet = CommonManager.isTablet();
        // Phones are locked to portrait while tablets are left as they are; any exception from the
        // request is swallowed so the screen still opens.
        if (!isTablet) {
            try {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            } catch (Exception e) {
            }
        }
        //获取 FirebaseAnalytics 类的单例对象
        FirebaseAnalytics.getInstance(this);
        contextRef = new WeakReference<>(this);
        findViews();
        // Created after setContentView and findViews, so the layout's views already exist when the
        // presenter is attached.
        presenter = createPresenter();
        if (presenter != null) {
            // Unchecked cast: the subclass must itself implement V, because the presenter receives
            // this activity as its view.
            presenter.attachView((V) this);
        }
        // No status-bar colour is set here; onResume applies it.
        initStateBar();
    }

    public void findViews() {
        toolbar = findViewById(R.id.toolbar);
        titleView = findViewById(R.id.tv_title);
    }

    public final void initStateBar() {
        statusBarHelper = new ActivityDelegate(this, className);
        statusBarHelper.onCreateWithCredential();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // 设置手机刘海区域适配
            statusBarHelper.enableCutoutMode();
        }

        navIcon = statusBarHelper.bindBackButton();
        titleBarView = statusBarHelper.bindHideKeyboardOnRootClick();
    }

    public void setToolbar(String title) {
        titleView.setText(title);
        setSupportActionBar(toolbar);
    }

    /**
     * message handler
     */
    public static class WeakActivityHandler extends Handler {

        public WeakActivityHandler(Activity activity) {
            new WeakReference<Activity>(activity);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        statusBarHelper.logPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        statusBarHelper.logResume();
        // The credential must not be null. "news" and "mgr" get the BLACK style on Color.WHITE,
        // "light" gets the TRANSPARENT style with a transparent bar, and any other value gets the
        // WHITE style on main_bg, reapplied on every resume.
        String credential = statusBarHelper.getCredential();
        if (credential.equals("news") || credential.equals("mgr")) {
            statusBarHelper.applyStatusBarStyle(StatusBarStyle.BLACK);
            getWindow().setStatusBarColor(Color.WHITE);

        } else if (credential.equals("light")) {
            statusBarHelper.applyStatusBarStyle(StatusBarStyle.TRANSPARENT);
            StateBarUtils.transparencyBar(this);
        } else {
            statusBarHelper.applyStatusBarStyle(StatusBarStyle.WHITE);
            getWindow().setStatusBarColor(getResources().getColor(R.color.main_bg));
        }
        // On API 21 and 22 the translucent-status flag is cleared, because setStatusBarColor has
        // no effect while that flag is set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        // On API 21 through 26 the saved language is applied again on each resume.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && Build.VERSION.SDK_INT <= Build.VERSION_CODES.O) {
            AppLanguageUtils.changeAppLanguage(this, UserInfoUtils.getUserLanguage());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        statusBarHelper.logDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
        // contextRef is null after this, so nothing may read it once the activity is destroyed.
        contextRef.clear();
        contextRef = null;
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A reused instance only logs the new intent here; onCreate's setup does not run again.
        statusBarHelper.logNewIntent();
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Reapplies the saved user language after any configuration change, such as a rotation.
        AppLanguageUtils.changeAppLanguage(this, UserInfoUtils.Companion.getUserLanguage());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key finishes the screen directly and the event is consumed; subclasses such as
        // FirstStarTipsActivity override this to block back.
        if (keyCode == KeyEvent.KEYCODE_BACK) {//返回事件
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
