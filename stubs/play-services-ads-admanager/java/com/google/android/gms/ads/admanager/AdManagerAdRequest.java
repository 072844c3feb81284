/*
 * A small stand-in for Google Mobile Ads' AdManagerAdRequest (com.google.android.gms.ads.admanager,
 * play-services-ads 20 and later), written for this app: the request AdManagerAdView.loadAd takes.
 */
package com.google.android.gms.ads.admanager;

/** An ad request with no targeting. */
public final class AdManagerAdRequest {
  private AdManagerAdRequest() {}

  public static final class Builder {
    public AdManagerAdRequest build() {
      return new AdManagerAdRequest();
    }
  }
}
