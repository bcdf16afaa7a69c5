// Stand-in for AdMob's InterstitialAd (no ad network here): loads on the main looper; show opens it, then it closes.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AdListener adListener = new AdListener() {};
    private String adUnitId;
    private boolean loaded;

    public InterstitialAd(Context context) {}

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        AdRequest.answer(adUnitId, handler, () -> loaded = true, () -> adListener);
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * This stub closes the ad on the next main-looper turn, where the SDK's ad stays open until
     * the user dismisses it.
     */
    public void show() {
        if (!loaded) return;
        loaded = false;
        adListener.onAdOpened();
        handler.post(() -> adListener.onAdClosed());
    }
}
