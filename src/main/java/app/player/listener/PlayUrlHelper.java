/*
 * Converts the server's PlayAuthData.PlayUrl entries into app PlayUrl items and picks the entry to
 * play. toUrlItems copies the fields and drops empty urls through removeEmptyUrls, and
 * filterValidUrls keeps non-AUTO entries that have a url. Both selectors look for the entry
 * flagged default; when its url is empty they fall back to the first usable url with a known
 * quality and flag that one default. selectDefaultPlayUrl first prefers h264 when isHevcSupported
 * reports no HEVC decoder.
 */
package app.player.listener;

import app.player.model.url.PlayUrl;
import com.zalsaro.common.bean.PlayAuthData;

import java.util.ArrayList;
import java.util.List;

public class PlayUrlHelper {

  /**
   * Remove empty urls
   */
  public static ArrayList<PlayUrl> removeEmptyUrls(ArrayList<PlayUrl> items) {
    // i-- keeps the index on the element that shifted into place, so adjacent empties are all
    // removed. The list is changed in place, and a null url throws.
    for (int i = 0; i < items.size(); i++) {
      if (items.get(i).url.isEmpty()) {
        items.remove(i);
        i--;
      }
    }
    return items;
  }

  /**
   * A null list gives an empty result; each entry is copied field by field before empty urls are
   * dropped.
   */
  public static ArrayList<PlayUrl> toUrlItems(List<PlayAuthData.PlayUrl> data) {
    ArrayList<PlayUrl> urlItems = new ArrayList<>();

    if (data == null) return urlItems;

    for (PlayAuthData.PlayUrl url : data) {
      PlayUrl urlObj = new PlayUrl();
      urlObj.isDefault = url.isDefault();
      urlObj.qualityName = url.getQualityName();
      urlObj.url = url.getPlayUrl();
      urlObj.timeShiftUrl = url.getTimeShiftUrl();
      urlObj.codec = url.getCodec();
      urlItems.add(urlObj);
    }
    removeEmptyUrls(urlItems);
    return urlItems;
  }

  /**
   * "AUTO" is compared case-sensitively, and kept entries stay in input order because index always
   * equals the list size. A null quality name or url throws NullPointerException.
   */
  public static List<PlayAuthData.PlayUrl> filterValidUrls(List<PlayAuthData.PlayUrl> urls) {
    List<PlayAuthData.PlayUrl> filteredUrls = new ArrayList<>();
    if (urls == null) return filteredUrls;
    int index = 0;
    for (int i = 0; i < urls.size(); i++) {
      if (!(urls.get(i).getQualityName()).equals("AUTO")
          && !urls.get(i).getPlayUrl().isEmpty()) {
        filteredUrls.add(index, urls.get(i));
        index++;
      }
    }
    return filteredUrls;
  }

  /**
   * Returns the first entry flagged default if its url is non-empty. If that url is empty, the
   * first entry with a non-empty, non-"lock" url and a listed quality is flagged default and
   * returned; failing that, the next flagged entry is tried. Example: [480P default "", 720P
   * "lock", 1080P "u"] returns the 1080P item, now flagged default. No flagged entry gives null.
   */
  public static PlayUrl selectDefaultUrl(ArrayList<PlayUrl> urls) {
    List<PlayUrl> defaultUrls = new ArrayList<>();

    defaultUrls.addAll(urls);

    if (defaultUrls.size() == 0) {
      defaultUrls.addAll(urls);
    }

    for (int i = 0; i < defaultUrls.size(); i++) {
      PlayUrl urlObj = defaultUrls.get(i);
      if (urlObj.isDefault) {
        if (!urlObj.url.isEmpty()) {
          return urlObj;
        } else {
          for (int j = 0; j < defaultUrls.size(); j++) {
            // Search default for stream Url
            PlayUrl urlObj2 = defaultUrls.get(j);
            if (urlObj2.url.isEmpty()) {
              continue;
            }

            if (urlObj2.url.equalsIgnoreCase("lock")) {
              continue;
            }

            // Quality names are upper-cased before matching, so "720p" counts; a name outside this
            // list is never chosen, and a null name throws NullPointerException.
            switch (urlObj2.qualityName.toUpperCase()) {
              case "240I":
              case "240P":
              case "360I":
              case "360P":
              case "480I":
              case "480P":
              case "720I":
              case "720P":
              case "1080I":
              case "1080P":
              case "AUTO":
                {
                  urlObj2.isDefault = true;
                  return urlObj2;
                }
            }
          }
        }
      }
    }
    return null;
  }

  /**
   * @return one selected url
   */
  public static PlayAuthData.PlayUrl selectDefaultPlayUrl(List<PlayAuthData.PlayUrl> urls) {
    List<PlayAuthData.PlayUrl> defaultUrls = new ArrayList<>();

    if (!MediaSourceHelper.isHevcSupported()) {
      // return first default h264 url
      for (int i = 0; i < urls.size(); i++) {
        if (urls.get(i).getCodec().equalsIgnoreCase("h264")) {
          if (urls.get(i).isDefault()) {
            return urls.get(i);
          }
        }
      }

      // return first h264 url
      for (int i = 0; i < urls.size(); i++) {
        if (urls.get(i).getCodec().equalsIgnoreCase("h264")) {
          // The chosen entry is flagged default in the caller's list.
          urls.get(i).setDefault(true);
          return urls.get(i);
        }
      }
    } else {
      defaultUrls.addAll(urls);
    }

    // The list is still empty only when urls is empty, or when HEVC is unsupported and no entry
    // has codec h264; the search then runs over all urls.
    if (defaultUrls.size() == 0) {
      defaultUrls.addAll(urls);
    }

    for (int i = 0; i < defaultUrls.size(); i++) {
      PlayAuthData.PlayUrl urlObj = defaultUrls.get(i);
      if (urlObj.isDefault()) {
        if (!urlObj.getPlayUrl().isEmpty()) {
          return urlObj;
        } else {
          for (int j = 0; j < defaultUrls.size(); j++) {
            // Search default for stream Url
            PlayAuthData.PlayUrl urlObj2 = defaultUrls.get(j);
            if (urlObj2.getPlayUrl().isEmpty()) {
              continue;
            }

            if (urlObj2.getPlayUrl().equalsIgnoreCase("lock")) {
              continue;
            }

            switch (urlObj2.getQualityName().toUpperCase()) {
              case "240I":
              case "240P":
              case "360I":
              case "360P":
              case "480I":
              case "480P":
              case "720I":
              case "720P":
              case "1080I":
              case "AUTO":
              case "1080P":

                {
                  urlObj2.setDefault(true);
                  return urlObj2;
                }
            }
          }
        }
      }
    }

    // Default url is the first
    return defaultUrls.isEmpty() ? null : defaultUrls.get(0);
  }
}
