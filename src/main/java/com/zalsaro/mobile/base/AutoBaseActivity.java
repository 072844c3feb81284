/*
 * Base for screens that follow a fixed setup order. It localizes the context to the saved user
 * language, routes AppCompat through the skin delegate, adapts screen density once and then reuses
 * it. In onCreate it inflates the layout, finds the toolbar views, sets up the status-bar helper,
 * then calls the subclass hooks initView, initListener and initData in that order. The helper
 * built in initStateBar is used by every later lifecycle callback to log and to reapply the
 * status-bar style. Subclasses supply the layout id, the three hooks and onClick for views
 * registered through setClickListeners.
 */
package com.zalsaro.mobile.base;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;

import com.zalsaro.common.CommonManager;
import com.zalsaro.common.bean.DisplayInfo;
import com.zalsaro.common.util.AppLanguageUtils;
import com.zalsaro.common.util.LogUtil;
import com.zalsaro.common.util.UserInfoUtils;
import com.zalsaro.mobile.R;

import androidx.appcompat.app.SkinAppCompatDelegateImpl;

import app.base.ActivityDelegate;
import com.zalsaro.common.util.StateBarUtils;
import app.player.control.StatusBarStyle;

import java.lang.ref.WeakReference;

import me.jessyan.autosize.AutoSizeCompat;
import me.jessyan.autosize.AutoSizeConfig;

/**
 * <p>默认Android界面规则，基类</p>
 */
public abstract class AutoBaseActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Simple class name, used both as the log tag and as the name handed to ActivityDelegate.
     */
    public final String className = getClass().getSimpleName();
    public Toolbar toolbar;
    public TextView titleView;
    public ImageView navIcon;
    public View titleBarView;

    public abstract int provideContentViewId();

    public ActivityDelegate statusBarHelper;

    public AutoBaseActivity() {
        new WeakActivityHandler(this);
    }

    @Override
    public void attachBaseContext(Context newBase) {
        // Wraps the base context with the user's saved language before resources are read from it.
        super.attachBaseContext(AppLanguageUtils.attachBaseContext(newBase, UserInfoUtils.getUserLanguage()));
    }


    @Override
    public AppCompatDelegate getDelegate() {
        // Uses the skin-support delegate for all AppCompat work, including view inflation.
        return SkinAppCompatDelegateImpl.get(this, this);
    }

    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        // The cache is a static field on the common BaseActivity, so it is shared: only the first
        // getResources call in the process converts density, and every later call on any activity
        // writes the cached values back into the metrics.
        if (com.zalsaro.common.base.BaseActivity.displayInfo == null) {
            // 以下只有在第一个Activity启动时才会执行
            AutoSizeConfig.getInstance().setUseDeviceSize(true);
            // Tablets scale against the whole device size, phones against a 375dp design width; a
            // 1080px-wide phone gets a density of about 1080 / 375 = 2.88.
            if (CommonManager.isTablet()) {
                //  平板电脑使用UseDeviceSize方式
                AutoSizeCompat.autoConvertDensityOfGlobal(resources);
            } else {
                // 手机使用宽度适配
                AutoSizeCompat.autoConvertDensity(resources, 375.0F,
                        AutoSizeConfig.getInstance().isVertical());
            }
            DisplayMetrics dm = resources.getDisplayMetrics();
            // Captures the values only after conversion, so later activities reuse the adapted
            // density instead of converting again.
            com.zalsaro.common.base.BaseActivity.displayInfo = new DisplayInfo(dm.density, dm.densityDpi, dm.scaledDensity);
        } else {
            DisplayMetrics dm = resources.getDisplayMetrics();
            dm.density = com.zalsaro.common.base.BaseActivity.displayInfo.getDensity();
            dm.densityDpi = com.zalsaro.common.base.BaseActivity.displayInfo.getDensityDpi();
            dm.scaledDensity = com.zalsaro.common.base.BaseActivity.displayInfo.getScaledDensity();
        }
        return resources;
    }

    @Override
    public void applyOverrideConfiguration(Configuration overrideConfiguration) {
        if (overrideConfiguration != null) {
            // Keeps only the incoming uiMode, for example night mode, and replaces every other
            // field with the base context's configuration.
            int uiMode = overrideConfiguration.uiMode;
            //  重置Configuration
            overrideConfiguration.setTo(getBaseContext().getResources().getConfiguration());
            overrideConfiguration.uiMode = uiMode;
        }
        super.applyOverrideConfiguration(overrideConfiguration);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtil.d(className, "onCreate");
        // Order matters: views exist before findViews, the helper exists before the hooks, and
        // initData runs last so it can rely on views and listeners already set up.
        setContentView(provideContentViewId());
        findViews();
        initStateBar();
        initView();
        initListener();
        initData();
    }

    /**
     * Either id may be absent from a layout, which leaves the field null; setToolbar needs both to
     * be present.
     */
    public void findViews() {
        toolbar = findViewById(R.id.toolbar);
        titleView = findViewById(R.id.tv_title);
    }

    public final void initStateBar() {
        statusBarHelper = new ActivityDelegate(this, className);
        statusBarHelper.onCreateWithCredential();
        // Applied at creation so the screen has its status-bar look from the start; onResume
        // applies it again.
        setStateBarColor();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // 设置手机刘海区域适配
            statusBarHelper.enableCutoutMode();
        }

        // Stores the nav icon and title bar view that the helper wires, for subclasses to use.
        navIcon = statusBarHelper.bindBackButton();
        titleBarView = statusBarHelper.bindHideKeyboardOnRootClick();
    }

    public abstract void initData();

    public abstract void initView();

    public abstract void initListener();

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
        LogUtil.d(className, "onPause");
        statusBarHelper.logPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.d(className, "onResume");
        statusBarHelper.logResume();
        // Reapplied on every resume so the style follows the helper's current credential each time
        // the screen returns.
        setStateBarColor();
        // On API 21 through 26 the saved language is applied again on each resume, on top of
        // attachBaseContext.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && Build.VERSION.SDK_INT <= Build.VERSION_CODES.O) {
            AppLanguageUtils.changeAppLanguage(this, UserInfoUtils.getUserLanguage());
        }
    }

    public final void setStateBarColor() {
        // The credential must not be null. "news" and "mgr" get the BLACK style on a white bar,
        // "light" gets the WHITE style with a transparent bar, and any other value gets the WHITE
        // style on main_bg.
        String credential = statusBarHelper.getCredential();
        if (credential.equals("news") || credential.equals("mgr")) {
            statusBarHelper.applyStatusBarStyle(StatusBarStyle.BLACK);
            statusBarHelper.setStatusBarColor2(R.color.white);

        } else if (credential.equals("light")) {
            statusBarHelper.applyStatusBarStyle(StatusBarStyle.WHITE);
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
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtil.d(className, "onDestory");
        statusBarHelper.logDestroy();
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Reapplies the saved user language after any configuration change, such as a rotation.
        AppLanguageUtils.changeAppLanguage(this, UserInfoUtils.getUserLanguage());
    }

    public void setClickListeners(View... listenerViews) {
        // Null entries are skipped, so views that a layout may not have can be passed directly;
        // every other view calls this activity's onClick.
        for (View view : listenerViews) {
            if (view != null) {
                view.setOnClickListener(this);
            }
        }
    }
}
