/*
 * Builds Firebase dynamic share links for video pages and can shorten them. buildVodDynamicLink
 * turns an ordered parameter map into a deep link, wraps it in a long dynamic link with Android
 * and iOS fallbacks and a social preview, and appends the encoded deep link as an ofl parameter.
 * createShortLink then asks Firebase to shorten such a long link and hands back the short link, or
 * the long link on failure, through ShortLinkCallback. The static base URLs depend on the user's
 * language only after updateShareUrls has run on the singleton.
 */
package app.firebase.link;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.ShortDynamicLink;
import com.zalsaro.common.util.LogUtil;
import com.zalsaro.common.util.UserInfoUtils;

import java.util.LinkedHashMap;
import java.util.Map;

public class DynamicLinksManager {
    private static final String TAG = "DynamicLinksManager";

    /**
     * Created lazily by the synchronized getInstance, so concurrent first calls share one
     * instance.
     */
    public static DynamicLinksManager instance;

    /**
     * Base of every deep link; both defaults carry no language parameter until updateShareUrls
     * replaces them.
     */
    public static String shareUrl = "https://share.example/share/index.html?";
    public static String fallbackShareUrl = "https://share.example/share/index.html?";

    public static synchronized DynamicLinksManager getInstance() {
        if (instance == null) {
            instance = new DynamicLinksManager();
        }
        return instance;
    }

    public interface ShortLinkCallback {
        void onSuccess(String link);
    }

    /**
     * The map's iteration order decides the parameter order, and the separator logic compares each
     * entry's position with the map size. Values are appended as given, without URL encoding.
     */
    public static String buildVodDynamicLink(LinkedHashMap<String, String> buildParam,String name,String imageUrl) {

        StringBuffer deepLink = new StringBuffer();
        StringBuffer baseUrl = new StringBuffer();

        int index = 0;
        for (Map.Entry<String, String> entry : buildParam.entrySet()) {
            index++;
            // Runs on the first entry only, so an empty map leaves the deep link empty. With the
            // default shareUrl ending in "?", the parameters follow "?&".
            if (index == 1) {
                deepLink.append(shareUrl);
                deepLink.append("&");
                baseUrl.append("https://web.example/vod.html?");
                baseUrl.append("&");
            }
            String key = entry.getKey();
            String value = entry.getValue();
            // index has already been counted here, so when the skipped entry is the last one, the
            // "&" written after the previous entry stays at the end.
            if (key.equals("sort") && value.isEmpty()) {
                continue;
            }
            // type goes only into the deep link and is always followed by "&", whatever its
            // position.
            if (key.equals("type")) {
                deepLink.append(key).append("=").append(value).append("&");
            } else {
                baseUrl.append(key).append("=").append(value);
                deepLink.append(key).append("=").append(value);
                // No separator after the last entry by position. Example: {id=5, ep=2} gives a
                // deep link of shareUrl + "&id=5&ep=2".
                if (index < buildParam.size()) {
                    baseUrl.append("&");
                    deepLink.append("&");
                }
            }
        }

        baseUrl.append("&").append("from=app");
        LogUtil.e(TAG, "deepLink:" + deepLink.toString());
        LogUtil.e(TAG, "baseUrl:" + baseUrl.toString());

        // buildDynamicLink assembles the long link locally, with no network call. It adds forced
        // redirect, fallbackShareUrl for both platforms, and the name and image as preview tags.
        DynamicLink dynamicLink = FirebaseDynamicLinks.getInstance()
                .createDynamicLink()
                .setLink(Uri.parse(deepLink.toString()))
                .setDomainUriPrefix("https://link.example")
                .setNavigationInfoParameters(
                        new DynamicLink.NavigationInfoParameters.Builder().setForcedRedirectEnabled(true).build()
                )
                .setAndroidParameters(
                        new DynamicLink.AndroidParameters.Builder()
                                .setFallbackUrl(Uri.parse(fallbackShareUrl))
                                .build()
                )
                .setIosParameters(new DynamicLink.IosParameters.Builder("com.example.app.ios")
                        .setFallbackUrl(Uri.parse(fallbackShareUrl))
                        .build())
                .setSocialMetaTagParameters(new DynamicLink.SocialMetaTagParameters.Builder()
                        .setTitle(name)
                        .setImageUrl(Uri.parse(imageUrl))
                        .build())
                .buildDynamicLink();


        LogUtil.e(TAG, "vodDynamicLink=>" + dynamicLink.getUri().toString() + "&ofl=" + deepLink);

        // The encoded deep link is appended after the generated URI, giving "<generated
        // link>&ofl=<encoded deep link>".
        return dynamicLink.getUri().toString() + "&ofl=" + Uri.encode(deepLink.toString());
    }

    /**
     * context must be an Activity or the cast throws ClassCastException. Both listeners are scoped
     * to that activity, so the Tasks API removes them when it stops.
     */
    public static void createShortLink(Context context,String longLink, ShortLinkCallback callback){
        Task<ShortDynamicLink> task = FirebaseDynamicLinks.getInstance().createDynamicLink()
                .setLongLink(Uri.parse(longLink))
                .buildShortDynamicLink();

        Activity activity = (Activity)context;

        // Failure is only logged here; the completion listener still runs and gives the caller a
        // link.
        task.addOnFailureListener(activity, new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        Log.e(TAG, "onFailure: "+e );
                    }
                })
                .addOnCompleteListener(activity, new OnCompleteListener<ShortDynamicLink>() {
                    @Override
                    public void onComplete(@NonNull Task<ShortDynamicLink> task) {
                        if (task.isSuccessful()) {
                            Uri shortLink = task.getResult().getShortLink();
                            callback.onSuccess(shortLink.toString()); // 返回短链接
                        } else {
                            callback.onSuccess(longLink); // 失败时，返回原链接
                        }
                    }
                });
    }

    /**
     * An instance method, yet it rewrites the static URLs used by the static builders, so it must
     * run before links are built. th_TH keeps the bare URL; any other language adds lang=en_US.
     */
    public void updateShareUrls() {
        shareUrl = UserInfoUtils.getUserLanguage().equals("th_TH")?
                "https://share.example/share/index.html?":"https://share.example/share/index.html?lang=en_US";

        fallbackShareUrl = UserInfoUtils.getUserLanguage().equals("th_TH")?
                "https://share.example/share/index.html?":"https://share.example/share/index.html?lang=en_US";
    }


}
