package app.firebase.link;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.zalsaro.common.CommonManager;
import com.zalsaro.common.router.RouterPath;
import com.zalsaro.common.util.LogUtil;

/**
 * Opens what the app was launched for: a shared content link (the deep link DynamicLinksManager
 * builds: type plus assetId / contentId / channelId / scheduleId) or a push message opened from
 * the tray (its data as intent extras: id, type, contentId, channelId, scheduleId). The content
 * screen is reached by its route, the tablet one on a tablet.
 */
public class DynamicLinkHandler {
    private static final String TAG = "DynamicLinkHandler";
    private static DynamicLinkHandler instance;

    public interface MessageCallback {
        /** A push message was opened; its id. */
        void onMessageClick(String messageId);
    }

    public interface CompletionCallback {
        void onComplete();
    }

    public static synchronized DynamicLinkHandler getInstance() {
        if (instance == null) {
            instance = new DynamicLinkHandler();
        }
        return instance;
    }

    /**
     * Reads the dynamic link the intent carries, if any, and opens its content; finishCurrent
     * closes the activity when it does. messageCallback is not used by links (they carry no
     * message); completion runs once reading the link has finished, whether or not it succeeded.
     */
    public void resolveDynamicLink(Intent intent, Activity activity, boolean finishCurrent,
                                   MessageCallback messageCallback, CompletionCallback completion) {
        FirebaseDynamicLinks.getInstance().getDynamicLink(intent)
                .addOnSuccessListener(activity, data -> {
                    Uri link = data == null ? null : data.getLink();
                    if (link != null) {
                        LogUtil.e(TAG, "link: " + link);
                        String contentId = link.getQueryParameter("contentId");
                        boolean opened = open(activity, link.getQueryParameter("type"),
                                contentId != null ? contentId : link.getQueryParameter("assetId"),
                                link.getQueryParameter("channelId"), link.getQueryParameter("scheduleId"));
                        if (opened && finishCurrent) {
                            activity.finish();
                        }
                    }
                    if (completion != null) {
                        completion.onComplete();
                    }
                })
                .addOnFailureListener(activity, e -> {
                    LogUtil.e(TAG, "no link: " + e);
                    if (completion != null) {
                        completion.onComplete();
                    }
                });
    }

    /** A push message the intent was opened for: tells the callback its id, then opens its content. */
    public void handleIntentExtras(Intent intent, Activity activity, MessageCallback callback) {
        String id = intent == null ? null : intent.getStringExtra("id");
        if (id == null) {
            return;
        }
        if (callback != null) {
            callback.onMessageClick(id);
        }
        open(activity, intent.getStringExtra("type"), intent.getStringExtra("contentId"),
                intent.getStringExtra("channelId"), intent.getStringExtra("scheduleId"));
    }

    private boolean open(Activity activity, String type, String contentId, String channelId, String scheduleId) {
        boolean tablet = CommonManager.isTablet();
        Postcard card;
        if ("vod".equals(type)) {
            card = ARouter.getInstance().build(tablet ? RouterPath.TABLET_VOD_DETAIL : RouterPath.MOBILE_VOD_DETAIL)
                    .withString("contentId", contentId);
        } else if ("live".equals(type) && !tablet) {
            card = ARouter.getInstance().build(RouterPath.MOBILE_LIVE)
                    .withString("channelId", channelId).withString("scheduleId", scheduleId);
        } else if ("article".equals(type)) {
            card = ARouter.getInstance().build(tablet ? RouterPath.TABLET_NEWS : RouterPath.MOBILE_GRAPHIC)
                    .withString("article_id", contentId);
        } else if ("tordaria".equals(type)) {
            card = ARouter.getInstance().build(tablet ? RouterPath.TABLET_SHORT_VIDEO : RouterPath.MOBILE_SHORT_VIDEO)
                    .withString("video_id", contentId);
        } else {
            return false;
        }
        card.navigation(activity);
        return true;
    }
}
