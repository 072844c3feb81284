/*
 * Collects route path strings as compile-time constants in a companion object, grouped by device
 * family. Paths under /mobile and /tablet name matching screens such as home, VOD detail, short
 * video, news, event, splash and graphic, while PAY_ACTIVITY uses /pay with no device prefix.
 */
package com.zalsaro.common.router

interface RouterPath {
    companion object {
        const val MOBILE_HOME = "/mobile/home_activity"
        const val MOBILE_LIVE = "/mobile/live"
        const val MOBILE_VOD_DETAIL = "/mobile/vod_detail"
        /**
         * This mobile path sits under /mobile/graphic, whereas TABLET_SHORT_VIDEO is directly
         * under /tablet.
         */
        const val MOBILE_SHORT_VIDEO = "/mobile/graphic/short_video"
        const val MOBILE_HOME_NEWS = "/mobile/home_news_activity"




        const val TABLET_HOME = "/tablet/home_activity"
        const val TABLET_VOD_DETAIL = "/tablet/vod_detail"
        const val TABLET_SHORT_VIDEO = "/tablet/short_video"
        const val TABLET_HOME_NEWS = "/tablet/home_news_activity"



        /**
         * Its path carries a fragment segment, unlike the other mobile routes here.
         */
        const val MOBILE_FRAGMENT_VOD = "/mobile/fragment/vod"
        const val MOBILE_EVENT = "/mobile/event"
        const val TABLET_EVENT = "/tablet/event"
        const val TABLET_NEWS = "/tablet/news"
        const val MOBILE_SPLASH = "/mobile/splash"
        const val TABLET_SPLASH = "/tablet/splash"


        const val MOBILE_GRAPHIC = "/mobile/graphic"
        const val TABLET_GRAPHIC = "/tablet/graphic"

        const val PAY_ACTIVITY = "/pay/activity"



    }

}
