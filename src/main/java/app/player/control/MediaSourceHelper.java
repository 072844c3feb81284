/*
 * Builds ExoPlayer MediaSource objects for a play URL, choosing the source type from patterns in
 * the URL text. Online DASH gets a DRM session manager that requests licences from the given
 * licence URL. Downloaded DASH and HLS read through the download manager's data source factory,
 * and HLS with the "ase128" encryption type carries cookie headers. getContentType picks the
 * branch in createMediaSource2, and addSubtitles merges a SubRip track into an existing source.
 */
package app.player.control;

import android.content.Context;
import android.net.Uri;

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
import com.google.android.exoplayer2.util.MimeTypes;
import com.google.android.exoplayer2.util.Util;
import com.zalsaro.common.util.LogUtil;
import com.zalsaro.download.DownloadVideoInfo;
import com.zalsaro.mobile.R;

import app.download.DownloadManagerProvider;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.litepal.LitePal;

/**
 * MediaSource creation helper.
 */
public class MediaSourceHelper {

    /**
     * 创建一个MediaSource
     *
     * @param url         url路径
     * @param context     Context
     * @param cookieValue cookie
     * @return MediaSource
     */
    public static MediaSource createMediaSource2(String url,
                                                 Context context,
                                                 String cookieValue,
                                                 String encryptionType,
                                                 boolean IsOffLineVideo, String drmLicenseUrl
    ) {
        LogUtil.e("PlayerHelper", "url:   " + url);
        // Masks the cookie in the log, so only whether it is null shows.
        LogUtil.e("PlayerHelper", "cookie:   " + (cookieValue == null ? null : "***"));
        LogUtil.e("PlayerHelper", "encryptionType:   " + encryptionType);
        DefaultBandwidthMeter bandwidthMeter =
                new DefaultBandwidthMeter();

        // The user agent, built from the app name, goes to the DefaultDataSourceFactory used by
        // the Smooth Streaming and online DASH branches.
        String userAgent = Util.getUserAgent(context, context.getResources().getString(R.string.app_name));
        // Produces DataSource instances through which media data is loaded.
        DataSource.Factory dataSourceFactory = new DefaultDataSourceFactory(context, userAgent);

        Uri uri = Uri.parse(url);

        int contentType = getContentType(url);

        LogUtil.e("PlayerHelper", "contentType:   " + contentType);

        // The DRM manager is built on every call, but only the DASH branches attach it.
        DefaultHttpDataSource.Factory drmDataSourceFactory = new DefaultHttpDataSource.Factory();

        HttpMediaDrmCallback drmCallback = new HttpMediaDrmCallback(drmLicenseUrl,
                drmDataSourceFactory);

        DefaultDrmSessionManager drmSessionManager = new DefaultDrmSessionManager.Builder().build(drmCallback);

        switch (contentType) {
            case C.TYPE_SS:
                DefaultSsChunkSource.Factory ssChunkSourceFactory = new DefaultSsChunkSource.Factory(dataSourceFactory);
                return new SsMediaSource.Factory(ssChunkSourceFactory, dataSourceFactory).createMediaSource(MediaItem.fromUri(uri));
            case C.TYPE_DASH:
                if (IsOffLineVideo) {
                    // Offline DASH needs a stored download record whose playUrl equals url. The
                    // record's DRM key bytes are set as the offline licence in playback mode
                    // before the manager goes to the factory.
                    String encryptoionKey = LitePal.where("playUrl=?", url).findFirst(DownloadVideoInfo.class).getDrmKey();
                    drmSessionManager.setMode(DefaultDrmSessionManager.MODE_PLAYBACK, encryptoionKey.getBytes());
                    // Segments come from the download manager's factory rather than from the
                    // network factory.
                    DataSource.Factory dataSourceFactory2 = DownloadManagerProvider.getInstance().createDataSourceFactory();
                    return new DashMediaSource.Factory(dataSourceFactory2).setDrmSessionManagerProvider(mediaItem -> getSsDrmProvider(drmSessionManager, mediaItem)).createMediaSource(MediaItem.fromUri(uri));
                } else {
                    DefaultDashChunkSource.Factory dashChunkSourceFactory = new DefaultDashChunkSource.Factory(dataSourceFactory);
                    // The provider lambda returns the same manager for every media item.
                    return new DashMediaSource.Factory(dashChunkSourceFactory, dataSourceFactory).setDrmSessionManagerProvider(mediaItem -> getDashDrmProvider(drmSessionManager, mediaItem)).createMediaSource(MediaItem.fromUri(uri));
                }

            case C.TYPE_HLS:
                if (IsOffLineVideo) {
                    // Downloaded HLS also reads through the download manager's factory.
                    DataSource.Factory dataSourceFactory2 = DownloadManagerProvider.getInstance().createDataSourceFactory();
                    return new HlsMediaSource.Factory(dataSourceFactory2).createMediaSource(MediaItem.fromUri(uri));
                } else {
                    DefaultHttpDataSource.Factory dataSourceFactory3 = new DefaultHttpDataSource.Factory();
                    HlsMediaSource hlsMediaSource = new HlsMediaSource.Factory(dataSourceFactory3).createMediaSource(MediaItem.fromUri(uri));

                    // For the "ase128" type, Cookie and Connection: close become default request
                    // headers on the factory this HLS source was built with.
                    if (encryptionType != null && encryptionType.equalsIgnoreCase("ase128")) {
                        final Map<String, String> headerMap = new HashMap<>();
                        headerMap.put("Cookie", cookieValue);
                        headerMap.put("Connection", "close");
                        dataSourceFactory3.setDefaultRequestProperties(headerMap);
                    }
                    return hlsMediaSource;

                }

            case C.TYPE_OTHER:
            default:
                // Every other type, including URLs that match no pattern, plays as a progressive
                // stream over HTTP.
                DefaultHttpDataSource.Factory dataSourceFactory3 = new DefaultHttpDataSource.Factory();
                if (encryptionType != null && encryptionType.equalsIgnoreCase("ase128")) {
                    return new ProgressiveMediaSource.Factory(dataSourceFactory3).createMediaSource(MediaItem.fromUri(uri));
                }
                return new ProgressiveMediaSource.Factory(dataSourceFactory3)
                        .createMediaSource(MediaItem.fromUri(uri));
        }
    }


    /**
     * The playUrl argument is the subtitle file's URL. It is loaded over HTTP as SubRip and marked
     * as the default selection, and MergingMediaSource plays it alongside the video so it shows up
     * as an extra track.
     */
    public static MediaSource addSubtitles(MediaSource videoMediaSource, String playUrl, Context context, String title) {
        DataSource.Factory dataSourceFactory2 = null;

        dataSourceFactory2 = new DefaultHttpDataSource.Factory();
        // Create a subtitle configuration for the sideloaded subtitles.

        MediaItem.Subtitle subtitle = new MediaItem.Subtitle(Uri.parse(playUrl), MimeTypes.APPLICATION_SUBRIP, null, C.SELECTION_FLAG_DEFAULT);

        // C.TIME_UNSET leaves the subtitle source's duration unknown.
        SingleSampleMediaSource SubtitleMediaSource = new SingleSampleMediaSource
                .Factory(dataSourceFactory2)
                .createMediaSource(subtitle,
                        C.TIME_UNSET);


        return new MergingMediaSource(videoMediaSource, SubtitleMediaSource);
    }


    /**
     * 根据url获取视频类型
     *
     * @param url url路径
     * @return 视频类型
     */
    public static int getContentType(String url) {
        // Patterns are tested on lowercase text and in order, so "A.M3U8?x=1" is HLS, and a URL
        // containing both "m3u8" and "mpd" is also HLS. A null url stays null, and matches then
        // throws NullPointerException.
        url = toLowerCaseUrl(url);
        // matches must cover the whole string, hence the leading and trailing .*; "mpd" anywhere
        // in the URL, even in the host or query, selects DASH.
        if (url.matches(".*m3u8.*")) {
            return C.TYPE_HLS;
        }
        if (url.matches(".*mpd.*")) {
            return C.TYPE_DASH;
        }

        // Smooth Streaming applies only when the URL ends in .ism or .isml, optionally followed by
        // /manifest and a parenthesised part, as in "v.isml/manifest".
        if (url.matches(".*\\.ism(l)?(/manifest(\\(.+\\))?)?")) {
            return C.TYPE_SS;
        }
        return C.TYPE_OTHER;
    }

    public static String toLowerCaseUrl(String url) {
        if (url != null) {
            // Locale.US keeps lowercasing independent of the device language.
            return url.toLowerCase(Locale.US);
        }
        return url;
    }


    /**
     * Ignores the media item and returns the shared manager. The offline DASH branch uses
     * getSsDrmProvider, which does the same.
     */
    public static DrmSessionManager getDashDrmProvider(DefaultDrmSessionManager drmSessionManager,
                                                       MediaItem mediaItem) {
        return drmSessionManager;
    }


    public static DrmSessionManager getSsDrmProvider(DefaultDrmSessionManager drmSessionManager,
                                                     MediaItem mediaItem) {
        return drmSessionManager;
    }
}
