package com.zalsaro.mobile.activity.me

import com.zalsaro.common.base.BaseActivity
import com.zalsaro.mobile.R

/** The movie coupons page opened from "more" on the available coupons. */
class CouponMovieActivity : BaseActivity() {
    override fun provideContentViewId(): Int = R.layout.activity_coupon_movie
}
