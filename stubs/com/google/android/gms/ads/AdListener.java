package com.google.android.gms.ads;

/**
 * Stand-in for the ad service, which is not rebuilt here: the listener of a banner or an
 * interstitial. The stand-in ads never fill, so they only call onAdFailedToLoad.
 */
public abstract class AdListener {

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLeftApplication() {
    }

    public void onAdOpened() {
    }

    public void onAdLoaded() {
    }
}
