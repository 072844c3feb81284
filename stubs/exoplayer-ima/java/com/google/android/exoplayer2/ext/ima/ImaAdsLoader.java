/*
 * A small stand-in for ExoPlayer's IMA extension (com.google.android.exoplayer2.ext.ima), written
 * for this app: loads the VAST ad tag an AdsMediaSource is given, plays the tag's first linear ad
 * (its first MediaFile) as a pre-roll, and tells the app's AdEvent listener when the ad STARTED
 * and when content resumes (CONTENT_RESUME_REQUESTED).
 */
package com.google.android.exoplayer2.ext.ima;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.google.ads.interactivemedia.v3.api.Ad;
import com.google.ads.interactivemedia.v3.api.AdEvent;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.ads.AdPlaybackState;
import com.google.android.exoplayer2.source.ads.AdsLoader;
import com.google.android.exoplayer2.source.ads.AdsMediaSource;
import com.google.android.exoplayer2.ui.AdViewProvider;
import com.google.android.exoplayer2.upstream.DataSpec;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.Map;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ImaAdsLoader implements AdsLoader, Player.Listener {

    public static final class Builder {
        private AdEvent.AdEventListener adEventListener;

        public Builder(Context context) {
        }

        public Builder setAdEventListener(AdEvent.AdEventListener adEventListener) {
            this.adEventListener = adEventListener;
            return this;
        }

        public ImaAdsLoader build() {
            return new ImaAdsLoader(adEventListener);
        }
    }

    private static final Pattern MEDIA_FILE = Pattern.compile("<MediaFile[^>]*>\\s*(?:<!\\[CDATA\\[)?\\s*(\\S+?)\\s*(?:]]>)?\\s*</MediaFile>");

    private final AdEvent.AdEventListener adEventListener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Player player;
    private EventListener eventListener;
    private AdPlaybackState adPlaybackState;
    private boolean adStarted;

    private ImaAdsLoader(AdEvent.AdEventListener adEventListener) {
        this.adEventListener = adEventListener;
    }

    @Override
    public void setPlayer(Player player) {
        if (this.player != null) {
            this.player.removeListener(this);
        }
        this.player = player;
        if (player != null) {
            player.addListener(this);
        }
    }

    @Override
    public void release() {
        setPlayer(null);
        eventListener = null;
        adPlaybackState = null;
        adStarted = false;
    }

    @Override
    public void setSupportedContentTypes(int... contentTypes) {
    }

    @Override
    public void start(AdsMediaSource adsMediaSource, DataSpec adTagDataSpec, Object adsId,
                      AdViewProvider adViewProvider, EventListener eventListener) {
        this.eventListener = eventListener;
        if (adPlaybackState != null) {
            eventListener.onAdPlaybackState(adPlaybackState);
            return;
        }
        AdPlaybackState empty = new AdPlaybackState(adsId, 0);
        new Thread(() -> {
            // Only the tag's first MediaFile is used, as a single pre-roll, while the IMA SDK
            // reads the whole VAST or VMAP response, including wrappers, pods and mid-rolls.
            Uri adUri = loadFirstMediaFile(adTagDataSpec.uri);
            handler.post(() -> {
                adPlaybackState = adUri == null ? empty.withSkippedAdGroup(0)
                        : empty.withAdCount(0, 1).withAdUri(0, 0, adUri);
                if (this.eventListener != null) {
                    this.eventListener.onAdPlaybackState(adPlaybackState);
                }
            });
        }).start();
    }

    @Override
    public void stop(AdsMediaSource adsMediaSource, EventListener eventListener) {
        this.eventListener = null;
    }

    @Override
    public void handlePrepareComplete(AdsMediaSource adsMediaSource, int adGroupIndex, int adIndexInAdGroup) {
    }

    @Override
    public void handlePrepareError(AdsMediaSource adsMediaSource, int adGroupIndex, int adIndexInAdGroup, IOException exception) {
        finishAd(adPlaybackState.withAdLoadError(adGroupIndex, adIndexInAdGroup));
    }

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
        if (isPlaying && player.isPlayingAd() && !adStarted) {
            adStarted = true;
            // STARTED and, through finishAd, CONTENT_RESUME_REQUESTED are the only events this
            // stub sends, while IMA also reports events such as LOADED and
            // CONTENT_PAUSE_REQUESTED.
            send(AdEvent.AdEventType.STARTED);
        }
    }

    @Override
    public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
        if (adStarted && !player.isPlayingAd() && adPlaybackState != null) {
            finishAd(adPlaybackState.withPlayedAd(0, 0));
        }
    }

    private void finishAd(AdPlaybackState state) {
        adPlaybackState = state;
        adStarted = false;
        if (eventListener != null) {
            eventListener.onAdPlaybackState(state);
        }
        send(AdEvent.AdEventType.CONTENT_RESUME_REQUESTED);
    }

    private void send(AdEvent.AdEventType type) {
        if (adEventListener == null) {
            return;
        }
        adEventListener.onAdEvent(new AdEvent() {
            @Override
            public AdEventType getType() {
                return type;
            }

            @Override
            public Ad getAd() {
                // The event always has a null ad and empty ad data here, while IMA's events about
                // a particular ad carry that Ad.
                return null;
            }

            @Override
            public Map<String, String> getAdData() {
                return Collections.emptyMap();
            }
        });
    }

    /** The first MediaFile of the VAST document at uri, or null when it cannot be read. */
    private static Uri loadFirstMediaFile(Uri uri) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(uri.toString()).openConnection();
            try (InputStream in = connection.getInputStream(); Scanner scanner = new Scanner(in, "UTF-8")) {
                Matcher m = MEDIA_FILE.matcher(scanner.useDelimiter("\\A").hasNext() ? scanner.next() : "");
                return m.find() ? Uri.parse(m.group(1)) : null;
            } finally {
                connection.disconnect();
            }
        } catch (IOException e) {
            return null;
        }
    }
}
