/*
 * Base for the app's activities: it applies the user's language to the context, uses a skin-aware
 * delegate, pins display density to one shared snapshot and wires the common title and back views.
 * Subclasses supply their layout through provideContentViewId, which onCreate inflates before
 * looking up views. The static displayInfo and activities list are shared by every instance.
 * onResume repaints the status bar to match the current skin name, and onConfigurationChanged
 * switches AutoSize's device-size mode by orientation and reapplies the language.
 */
package com.zalsaro.common.base;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;

import com.zalsaro.common.CommonManager;
import com.zalsaro.common.R;
import com.zalsaro.common.bean.DisplayInfo;
import com.zalsaro.common.util.AppLanguageUtils;
import com.zalsaro.common.util.LogUtil;
import com.zalsaro.common.util.StateBarUtils;
import com.zalsaro.common.util.UserInfoUtils;

import androidx.appcompat.app.SkinAppCompatDelegateImpl;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.AutoSizeCompat;
import me.jessyan.autosize.AutoSizeConfig;

import skin.support.utils.SkinPreference;

public abstract class BaseActivity extends AppCompatActivity {
    public final String TAG = getClass().getSimpleName();
    /**
     * Shared across all activities, and each one removes itself in onDestroy.
     */
    public static List<Activity> activities = new ArrayList<>();
    /**
     * Null until the first getResources call in the process. After that it holds the density
     * values every activity forces onto its metrics.
     */
    public static DisplayInfo displayInfo;

    public Toolbar toolbar;
    public TextView tvTitle;
    public View back;
    /**
     * Read once when the activity object is constructed.
     */
    public Boolean isTablet = CommonManager.isTablet();
    public Boolean mIsFirst = true;

    private boolean hasChanged = false;

    /**
     * True after a portrait configuration change and false after any other orientation.
     */
    public Boolean isBaseOnWidth = true;

    @Override
    public void attachBaseContext(Context newBase) {
        // The language-wrapped context must be passed to super.attachBaseContext so resources
        // resolve in the user's language from the start.
        String language = UserInfoUtils.getUserLanguage();
        newBase = AppLanguageUtils.attachBaseContext(newBase, language);
        super.attachBaseContext(newBase);
    }

    @Override
    public void applyOverrideConfiguration(Configuration overrideConfiguration) {
        // Only uiMode is kept from the override. Every other field is copied from the base
        // context, so the locale applied in attachBaseContext is not replaced.
        if (overrideConfiguration != null) {
            int uiMode = overrideConfiguration.uiMode;
            overrideConfiguration.setTo(getBaseContext().getResources().getConfiguration());
            overrideConfiguration.uiMode = uiMode;
        }
        super.applyOverrideConfiguration(overrideConfiguration);
    }

    public int getStateBarHeight() {
        int result = -1;
        // Reads the platform status_bar_height dimen and returns -1 when the platform lacks it.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    public void setPaddingTop(int padding) {
        ViewGroup rootView = getWindow().getDecorView().findViewById(android.R.id.content);
        // Left, right and bottom padding are reset to 0.
        rootView.setPadding(0, padding, 0, 0);
    }

    public abstract int provideContentViewId();

    public void initStatBar(StateBarTextColor mode){
        StateBarUtils.initStatBar(mode, 0, this);
    }

    @Override
    public AppCompatDelegate getDelegate() {
        return SkinAppCompatDelegateImpl.get(this, this);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below. The title view is looked up
        // as title, then tv_title.
        setContentView(provideContentViewId());
        tvTitle = findViewById(R.id.title);
        if (tvTitle == null) {
            tvTitle = findViewById(R.id.tv_title);
        }
        back = this.findViewById(R.id.back);
        if (back != null) {
            back.setOnClickListener(this::onBackClicked);
        }
        // Display cutouts exist only from API 28, so notchSupport runs only there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            notchSupport();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        androidx.window.layout.WindowMetricsCalculator.getOrCreate().computeCurrentWindowMetrics(BaseActivity.this);

        // 检查屏幕方向
        Log.e(">>>>>>>22>>>", "onConfigurationChanged: "+newConfig.orientation);
        // Portrait passes false to setUseDeviceSize, and any other orientation passes true.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT){
            AutoSizeConfig.getInstance().setUseDeviceSize(false);
            isBaseOnWidth = true;
        } else {
            AutoSizeConfig.getInstance().setUseDeviceSize(true);
            isBaseOnWidth = false;
        }

        // Configuration changes can reset the locale, so the user's language is applied again.
        AppLanguageUtils.changeAppLanguage(this, UserInfoUtils.getUserLanguage());
    }

    private void onBackClicked(View view) {
        finish();
    }

    /**
     * When isBackVisible is false, back must exist. setSupportActionBar receives the toolbar
     * field, which nothing in this class assigns.
     */
    public void setToolbar(String title, boolean isBackVisible) {
        if (!isBackVisible) {
            back.setVisibility(View.GONE);
        }
        tvTitle.setText(title);
        setSupportActionBar(toolbar);
    }

    public void setToolbar(String title) {
        if (back != null) {
            // Replaces the click listener from onCreate; both listeners call finish.
            back.setOnClickListener(this::onBackButtonClicked);
        }
        tvTitle.setText(title);
        setSupportActionBar(toolbar);
    }

    public void setToolbarTitleColor(@ColorInt int color) {
        toolbar.setTitleTextColor(color);
    }

    public void setToolbarColor(@ColorInt int color) {
        toolbar.setBackgroundColor(color);
    }

    public void notchSupport() {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // SHORT_EDGES lets content extend into the cutout area along the short screen edges.
        lp.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        getWindow().setAttributes(lp);
    }

    public void setToolbar(int resource) {
        tvTitle.setText(getString(resource));
        setSupportActionBar(toolbar);
    }

    private void onBackButtonClicked(View view) {
        this.finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The home arrow runs onBackPressed and then finish.
            onBackPressed();
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        // 阻止修改系统字体
        if (displayInfo == null) {
            AutoSizeConfig.getInstance().setUseDeviceSize(true);
            if (CommonManager.isTablet()) {
                AutoSizeCompat.autoConvertDensityOfGlobal(resources);
            } else {
                AutoSizeCompat.autoConvertDensity(resources, 375f, AutoSizeConfig.getInstance().isVertical());
            }
            DisplayMetrics displayMetrics = resources.getDisplayMetrics();
            displayInfo = new DisplayInfo(displayMetrics.density, displayMetrics.densityDpi, displayMetrics.scaledDensity);
        } else {
            DisplayMetrics displayMetrics = resources.getDisplayMetrics();
            displayMetrics.density = displayInfo.getDensity();
            displayMetrics.densityDpi = displayInfo.getDensityDpi();
            displayMetrics.scaledDensity = displayInfo.getScaledDensity();
        }

        return resources;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        setStateBarColor();
        // The language is reapplied on every resume, but only on API 21 through 26.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && Build.VERSION.SDK_INT <= Build.VERSION_CODES.O) {
            AppLanguageUtils.changeAppLanguage(this, UserInfoUtils.getUserLanguage());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.activities.contains(this)) {
            this.activities.remove(this);
        }
    }

    public String getToken() {
        return "";
    }

    /**
     * True only when a running process named like this package has IMPORTANCE_FOREGROUND. A null
     * process list returns false.
     */
    public boolean isAppOnForeground() {
        ActivityManager activityManager =
                (ActivityManager) getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        String packageName = getApplicationContext().getPackageName();
        List<ActivityManager.RunningAppProcessInfo> appProcesses =
                activityManager.getRunningAppProcesses();
        if (appProcesses == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            if (appProcess.processName.equals(packageName)
                    && appProcess.importance
                    == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }

    private String IS_TABLET = "isTablet";


    /**
     * "news" and "mgr" get black status text on white, "light" gets white text on a transparent
     * bar, and any other skin gets white text on main_bg.
     */
    private void setStateBarColor() {
        String currentSkinName = SkinPreference.getInstance().getSkinName();
        LogUtil.e("BaseActivity","currentSkinName"+currentSkinName);
        if (currentSkinName.equals("news") || currentSkinName.equals("mgr")) {
            initStatBar(StateBarTextColor.BLACK);
            getWindow().setStatusBarColor(getResources().getColor(R.color.white));
        } else if (currentSkinName.equals("light")) {
            initStatBar(StateBarTextColor.WHITE);
            StateBarUtils.transparencyBar(this);
        } else {
            initStatBar(StateBarTextColor.WHITE);
            getWindow().setStatusBarColor(getResources().getColor(R.color.main_bg));
        }
        // On API 21 and 22 the translucent-status flag is cleared so the chosen status bar color
        // is shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    private void startAppSettings() {
        // Opens the system app-details screen for this app's own package.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivity(intent);
    }
}
