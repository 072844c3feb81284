/*
 * A small stand-in for TwinklingRefreshLayout (IBottomView), written for this app.
 */
package com.lcodecore.tkrefreshlayout;

import android.view.View;

/** The view shown below the content while it is pulled up and while more is loading. */
public interface IBottomView {

    View getView();

    /** The user pulls: fraction is the pulled distance over bottomHeight (1 = far enough). */
    void onPullingUp(float fraction, float maxBottomHeight, float bottomHeight);

    /** Loading began. */
    void startAnim(float maxBottomHeight, float bottomHeight);

    /** Loading finished. */
    void onFinish();

    /** The bottom view went back out of sight. */
    void reset();
}
