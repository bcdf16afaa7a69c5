// Stand-in for AdMob's AdListener (no ad network here): what a banner or interstitial tells the app.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {}

    public void onAdFailedToLoad(int errorCode) {}

    public void onAdOpened() {}

    public void onAdClosed() {}
}
