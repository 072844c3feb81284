package com.zalsaro.mobile.news.widget

import android.content.Context
import com.youth.banner.indicator.CircleIndicator

/** The dots under the news banners: one a page, the current page's dot highlighted. */
class BannerIndicator(context: Context) : CircleIndicator(context)
