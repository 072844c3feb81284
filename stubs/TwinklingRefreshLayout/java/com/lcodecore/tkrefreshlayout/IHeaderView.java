/*
 * A small stand-in for TwinklingRefreshLayout (IHeaderView), written for this app.
 */
package com.lcodecore.tkrefreshlayout;

import android.view.View;

/** The view shown above the content while it is pulled down and while it refreshes. */
public interface IHeaderView {

    View getView();

    /** The user pulls: fraction is the pulled distance over headHeight (1 = far enough). */
    void onPullingDown(float fraction, float maxHeadHeight, float headHeight);

    /** The refresh began. */
    void startAnim(float maxHeadHeight, float headHeight);

    /** The refresh finished. */
    void onFinish();

    /** The header went back out of sight. */
    void reset();
}
