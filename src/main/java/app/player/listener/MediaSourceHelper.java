/*
 * Turns a media URL into an ExoPlayer MediaSource and offers related playback checks.
 * buildMediaSource asks detectContentType which format the URL names, then builds a DASH,
 * SmoothStreaming, HLS or progressive source. Local DASH and HLS read through the data source
 * factory from DownloadManagerProvider, and DASH sources share one DRM session manager pointed at
 * keySystemUrl. addSubtitle wraps a finished source with a SubRip track, and isHevcSupported lets
 * PlayUrlHelper choose a codec.
 */
package app.player.listener;

import android.content.Context;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.drm.DefaultDrmSessionManager;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.drm.HttpMediaDrmCallback;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MergingMediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.SingleSampleMediaSource;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.dash.DefaultDashChunkSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.source.smoothstreaming.DefaultSsChunkSource;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.util.MimeTypes;
import com.google.android.exoplayer2.util.Util;
import com.zalsaro.common.util.LogUtil;
import com.zalsaro.download.DownloadVideoInfo;
import com.zalsaro.player.R;
import app.download.DownloadManagerProvider;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.litepal.LitePal;

public class MediaSourceHelper {

  /**
   * Shortcut for online playback: same as buildMediaSource with isLocal false.
   */
  public static MediaSource createMediaSource3(
      String url, Context context, String cookie, String typeDrm, String keySystemUrl) {
    return buildMediaSource(url, context, cookie, typeDrm, false, keySystemUrl);
  }

  public static MediaSource buildMediaSource(
      String url,
      Context context,
      String cookie,
      String typeDrm,
      boolean isLocal,
      String keySystemUrl) {

    LogUtil.e("PlayerHelper", "url:   " + url);
    LogUtil.e("PlayerHelper", "cookie:   " + (TextUtils.isEmpty(cookie) ? "none" : "<hidden>"));
    LogUtil.e("PlayerHelper", "drmType:   " + typeDrm);

    new DefaultBandwidthMeter();

    // The user agent, built from the app name, goes into the DefaultDataSourceFactory used by
    // online DASH and by SmoothStreaming; the HLS and progressive paths use a fresh
    // DefaultHttpDataSource.Factory instead.
    String userAgent =
        Util.getUserAgent(context, context.getResources().getString(R.string.app_name));

    DefaultDataSourceFactory mediaDataSourceFactory =
        new DefaultDataSourceFactory(context, userAgent);

    Uri uri = Uri.parse(url);

    // The format is chosen only from the URL text, not from any server response.
    int contentType = detectContentType(url);

    LogUtil.e("PlayerHelper", "contentType:   " + contentType);

    // The DRM callback and session manager are built on every call, but only the two DASH branches
    // attach them to the source.
    HttpMediaDrmCallback drmCallback =
        new HttpMediaDrmCallback(keySystemUrl, new DefaultHttpDataSource.Factory());

    DefaultDrmSessionManager drmSessionManager =
        new DefaultDrmSessionManager.Builder().build(drmCallback);

    switch (contentType) {
      case C.TYPE_DASH:
      {
        // Local playback needs a DownloadVideoInfo row whose playUrl equals url and whose DRM key
        // is set; if findFirst finds no row, or the key is null, the chain below throws
        // NullPointerException.
        if (isLocal) {
          // Offline playback uses the DRM key stored with the downloaded video
          drmSessionManager.setMode(
              DefaultDrmSessionManager.MODE_PLAYBACK,
              LitePal.where("playUrl=?", url)
                  .findFirst(DownloadVideoInfo.class)
                  .getDrmKey()
                  .getBytes());
          // Media is read through the download manager's data source factory rather than the
          // network factory built above.
          DataSource.Factory dataSourceFactory =
              DownloadManagerProvider.getInstance().createDataSourceFactory();

          // The provider ignores the MediaItem and hands back the one session manager built above.
          return new DashMediaSource.Factory(dataSourceFactory)
              .setDrmSessionManagerProvider(
                  mediaItem -> provideDrmSessionManager(drmSessionManager, mediaItem))
              .createMediaSource(MediaItem.fromUri(uri));
        } else {
          // Online DASH fetches both the manifest and the chunks through mediaDataSourceFactory,
          // with the same shared session manager.
          return new DashMediaSource.Factory(
                  new DefaultDashChunkSource.Factory(mediaDataSourceFactory),
                  mediaDataSourceFactory)
              .setDrmSessionManagerProvider(
                  mediaItem -> provideDrmSessionManagerAlt(drmSessionManager, mediaItem))
              .createMediaSource(MediaItem.fromUri(uri));
        }
      }
      // SmoothStreaming gets no DRM manager, cookie or local path; isLocal and typeDrm are ignored
      // here.
      case C.TYPE_SS:
        return new SsMediaSource.Factory(
                new DefaultSsChunkSource.Factory(mediaDataSourceFactory), mediaDataSourceFactory)
            .createMediaSource(MediaItem.fromUri(uri));
      case C.TYPE_HLS:
        HlsMediaSource hlsMediaSource = null;
        HttpDataSource.Factory httpDataSourceFactory = null;
        if (isLocal) {
          DataSource.Factory dataSourceFactory =
              DownloadManagerProvider.getInstance().createDataSourceFactory();
          hlsMediaSource =
              new HlsMediaSource.Factory(dataSourceFactory)
                  .createMediaSource(MediaItem.fromUri(uri));
        } else {
          httpDataSourceFactory = new DefaultHttpDataSource.Factory();
          hlsMediaSource =
              new HlsMediaSource.Factory(httpDataSourceFactory).createMediaSource(MediaItem.fromUri(uri));
          // Only typeDrm "ase128", matched ignoring case, adds the Cookie and Connection: close
          // headers to the HTTP factory; any other value adds none.
          if (!TextUtils.isEmpty(typeDrm)) {
            if (typeDrm.equalsIgnoreCase("ase128")) {
              Map<String, String> headers = new HashMap<>();
              headers.put("Cookie", cookie);
              headers.put("Connection", "close");

              httpDataSourceFactory.setDefaultRequestProperties(headers);
            }
          }
        }
        return hlsMediaSource;

      // Any other format plays as a progressive stream over a plain HTTP data source; both
      // branches build the same source, so typeDrm, cookie and isLocal have no effect here.
      default:
        {
          if (!TextUtils.isEmpty(typeDrm) && typeDrm.equalsIgnoreCase("ase128")) {
            return new ProgressiveMediaSource.Factory(new DefaultHttpDataSource.Factory())
                .createMediaSource(MediaItem.fromUri(uri));

          } else {
            return new ProgressiveMediaSource.Factory(new DefaultHttpDataSource.Factory())
                .createMediaSource(MediaItem.fromUri(uri));
          }
        }
    }
  }

  /**
   * Wraps the given source with a SubRip subtitle fetched over HTTP and flagged as the default
   * selection, with its duration left as C.TIME_UNSET; MergingMediaSource plays both together.
   */
  public static MediaSource addSubtitle(
      MediaSource mediaSources, String url, Context context, String lang) {

    HttpDataSource.Factory dataSourceFactory = new DefaultHttpDataSource.Factory();

    MediaItem.Subtitle subtitle =
        new MediaItem.Subtitle(Uri.parse(url), MimeTypes.APPLICATION_SUBRIP, null, C.SELECTION_FLAG_DEFAULT);

    SingleSampleMediaSource subtitleSource =
        new SingleSampleMediaSource.Factory(dataSourceFactory)
            .createMediaSource(subtitle, C.TIME_UNSET);
    return new MergingMediaSource(mediaSources, subtitleSource);
  }

  /**
   * Checks run in order on the lower-cased URL, so "m3u8" anywhere wins over "mpd":
   * ".../a.mpd?x=m3u8" gives TYPE_HLS. The first two patterns match anywhere, query strings
   * included, while SmoothStreaming needs the whole URL to end in ".ism" or ".isml", optionally
   * followed by "/manifest" and a parenthesised suffix. A null url throws NullPointerException at
   * matches.
   */
  public static int detectContentType(String url) {
    String lowerUrl = toLowerUrl(url);
    if (lowerUrl.matches(".*m3u8.*")) {
      return C.TYPE_HLS;
    } else if (lowerUrl.matches(".*mpd.*")) {
      return C.TYPE_DASH;
    } else if (lowerUrl.matches(".*\\.ism(l)?(/manifest(\\(.+\\))?)?")) {
      return C.TYPE_SS;
    } else {
      return C.TYPE_OTHER;
    }
  }

  /**
   * Locale.US keeps lower-casing independent of the device language; null is passed through
   * unchanged.
   */
  public static String toLowerUrl(String url) {
    return url != null ? url.toLowerCase(Locale.US) : url;
  }

  /**
   * Scans every codec the platform lists and returns true on the first whose name contains both
   * "decoder" and "hevc"; the match is case-sensitive, and an empty list gives false.
   */
  public static boolean isHevcSupported() {
    int numberOfCodecs = MediaCodecList.getCodecCount();
    for (int i = 0; i < numberOfCodecs; i++) {
      MediaCodecInfo info = MediaCodecList.getCodecInfoAt(i);
      String nameOfCodec = info.getName();
      if (nameOfCodec.contains("decoder") && nameOfCodec.contains("hevc")) {
        return true;
      }
    }
    return false;
  }

  /**
   * Both providers ignore the MediaItem and return the shared manager, so every item in a DASH
   * source uses the same DRM session manager.
   */
  @NonNull
  public static DrmSessionManager provideDrmSessionManager(
      DefaultDrmSessionManager drmSessionManager, MediaItem mediaItem) {
    return drmSessionManager;
  }

  /**
   * Behaves like provideDrmSessionManager; the online DASH path uses this one.
   */
  @NonNull
  public static DrmSessionManager provideDrmSessionManagerAlt(
      @NonNull DefaultDrmSessionManager drmSessionManager, @NonNull MediaItem mediaItem) {
    return drmSessionManager;
  }
}
