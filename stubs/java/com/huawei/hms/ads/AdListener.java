// Stand-in for Huawei Ads' AdListener (no ad network here): what a banner or interstitial tells the app.
package com.huawei.hms.ads;

public class AdListener {
    public void onAdLoaded() {}

    public void onAdFailed(int errorCode) {}

    public void onAdOpened() {}

    public void onAdClosed() {}

    public void onAdClicked() {}

    public void onAdLeave() {}

    public void onAdImpression() {}
}
