package analytics

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.zalsaro.common.CommonManager
import com.zalsaro.common.util.UserInfoUtils
import java.util.Date
import java.util.TimeZone

/**
 * Logs an "openContent" Firebase event. A null keyword, contentId or type is still put into the
 * bundle, as a null value.
 */
fun logOpenContent(
    keyword: String?,
    contentId: String?,
    type: String?,
) {
    val userId = UserInfoUtils.userInfo().userInfo.userid
    // The device type comes from CommonManager.isTablet, so the same user gets a different value
    // on a tablet than on a phone.
    val deviceType =
        if (CommonManager.isTablet) "androidtablet" else "androidmobile"

    val bundle = Bundle()
    bundle.putString("keyword", keyword)
    bundle.putString("contentId", contentId)
    bundle.putLong("timestampUTC", Date().time)
    bundle.putLong("timezone", TimeZone.getDefault().getOffset(Date().time).toLong())
    bundle.putString("type", type)
    bundle.putString("userId", userId)
    bundle.putString("deviceType", deviceType)
    FirebaseAnalytics.getInstance(CommonManager.context)
        .logEvent("openContent", bundle)
}
