/*
 * A small stand-in for Google Mobile Ads' AdManagerAdView (com.google.android.gms.ads.admanager,
 * play-services-ads 20 and later; the build has play-services-ads 19.0.1, which lacks it), written
 * for this app. Ads are never shown here.
 */
package com.google.android.gms.ads.admanager;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;

/** A banner slot that stays empty: every load ends with the listener told that no ad came. */
public class AdManagerAdView extends FrameLayout {
  private AdSize[] adSizes = new AdSize[0];
  private String adUnitId;
  private AdListener adListener;

  public AdManagerAdView(Context context) {
    super(context);
  }

  public AdManagerAdView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void setAdSizes(AdSize... adSizes) {
    this.adSizes = adSizes;
  }

  public AdSize[] getAdSizes() {
    return adSizes;
  }

  public void setAdUnitId(String adUnitId) {
    this.adUnitId = adUnitId;
  }

  public String getAdUnitId() {
    return adUnitId;
  }

  public void setAdListener(AdListener adListener) {
    this.adListener = adListener;
  }

  /** Nothing is fetched; the listener hears that no ad was found. */
  public void loadAd(AdManagerAdRequest request) {
    if (adListener != null) {
      adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
    }
  }
}
