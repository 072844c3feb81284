/*
 * Shows a swipeable first-run guide of three images with one indicator dot per page, and on the
 * last page swaps the dots for a button. That button clears the first-open flag, opens
 * HomeActivity and closes this screen. onCreate builds the dots, wires the page listener that
 * keeps dots and button in step, then attaches the adapter; it also runs an HEVC decoder check
 * that may store a support flag. The back key is consumed, so the button is the way out of this
 * screen.
 */
package com.zalsaro.mobile.activity.splash;

import android.content.Intent;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.zalsaro.common.util.UserInfoUtils;
import com.zalsaro.mobile.R;
import com.zalsaro.mobile.activity.home.HomeActivity;
import com.zalsaro.mobile.base.BaseActivity;

import app.base.BasePresenter;
import app.area.adapter.StarTipsPagerAdapter;
import app.core.shared.helper.activity.ActivityHelper;
import app.api.DensityUtils;
import skin.support.utils.SkinPreference;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述:新手指导页面
 */
public class FirstStarTipsActivity extends BaseActivity {
    public ViewPager viewPager;
    /**
     * Holds one ImageView dot per guide image in page order, so child index i matches pager
     * position i.
     */
    public LinearLayout pointParent;
    public StarTipsPagerAdapter pagerAdapter;
    public boolean newsMode;
    public View openButton;

    @Override
    public void finish() {
        super.finish();
        // Plays only an exit animation (enter resource 0 means none) whenever this screen closes,
        // including after the open button is pressed.
        overridePendingTransition(0, R.anim.dialog_anim_out);
    }

    @Override
    public int provideContentViewId() {
        return R.layout.activity_first_star_tips;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewPager = findViewById(R.id.view_pager);
        pointParent = findViewById(R.id.point_parent);
        openButton = findViewById(R.id.open);
        openButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the first-open flag before leaving so the guide is not treated as a first
                // launch again.
                UserInfoUtils.Companion.setFirstOpen(false);
                newsMode = SkinPreference.getInstance().getSkinName().equals("news");
                startActivity(new Intent(FirstStarTipsActivity.this, HomeActivity.class));
                finish();
            }
        });
        // Called for its side effect: when a matching decoder exists, the H.265 support flag is
        // saved.
        detectH265Support();
        ActivityHelper.setup(this);
        List<Integer> listImages = new ArrayList<Integer>();
        listImages.add(R.drawable.first_ad_0);
        listImages.add(R.drawable.first_ad_01);
        listImages.add(R.drawable.first_ad_02);

        // Builds one dot per image with a 10dp left margin; dot 0 starts selected because the
        // pager opens on page 0.
        for (int i = 0; i < listImages.size(); i++) {
            ImageView img = new ImageView(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(DensityUtils.dp2px(this, 10.0F), 0, 0, 0);
            img.setLayoutParams(params);

            if (i == 0) {
                img.setImageResource(R.drawable.view_pager_select);
            } else {
                img.setImageResource(R.drawable.view_pager_un_select);
            }
            pointParent.addView(img);

        }
        pagerAdapter = new StarTipsPagerAdapter(this, listImages);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // Default for any page but the last: dots visible, button hidden; the last-page
                // check below overrides it.
                pointParent.setVisibility(View.VISIBLE);
                openButton.setVisibility(View.GONE);
                for (int i = 0; i < pointParent.getChildCount(); i++) {
                    ImageView childAt = (ImageView) pointParent.getChildAt(i);
                    if (position == i) {
                        childAt.setImageResource(R.drawable.view_pager_select);
                    } else {
                        childAt.setImageResource(R.drawable.view_pager_un_select);
                    }
                    // With three images the last position is 2, so swiping to page 2 hides the
                    // dots and shows the open button; swiping back to 0 or 1 restores the dots.
                    if (position == pointParent.getChildCount() - 1) {
                        pointParent.setVisibility(View.GONE);
                        openButton.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // A limit of 3 on either side covers all three pages, so swiping never recreates one.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(pagerAdapter);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back press so that neither the platform nor BaseActivity's back handling,
        // which finishes the screen, runs.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // 重写返回事件方法
            return true; // 返回true拦截事件传递
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public BasePresenter createPresenter() {
        // Returning null makes BaseActivity skip the presenter attach in onCreate and the detach
        // in onDestroy.
        return null;
    }

    public static boolean detectH265Support() {
        // Scans the codecs by name; the first whose name contains both "decoder" and "hevc"
        // (case-sensitive) stops the scan, saves the flag as true and returns true. With no match
        // it returns false and saves nothing, so an earlier stored true remains.
        int numCodecs = MediaCodecList.getCodecCount();
        for (int i = 0; i < numCodecs; i++) {
            MediaCodecInfo codecInfo = MediaCodecList.getCodecInfoAt(i);
            String name = codecInfo.getName();
            boolean isDecoder = name.contains("decoder");
            boolean isHevc = name.contains("hevc");
            if (isDecoder && isHevc) {
                UserInfoUtils.saveSupportH265(true);
                return true;
            }
        }
        return false;
    }

}
