package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for the ad service, which is not rebuilt here: an interstitial that never fills, so it
 * is never loaded and never shows.
 */
public class InterstitialAd {
    private AdListener adListener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
    }

    public boolean isLoaded() {
        // Always false, unlike the real one once an ad has loaded.
        return false;
    }

    public void show() {
    }
}
