// Stand-in for Huawei Ads' InterstitialAd (no ad network here): loads on the main looper; show opens it, then it closes.
package com.huawei.hms.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AdListener adListener = new AdListener();
    private String adId;
    private boolean loaded;

    public InterstitialAd(Context context) {}

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdParam adParam) {
        AdParam.answer(adId, handler, () -> loaded = true, () -> adListener);
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show(Activity activity) {
        if (!loaded) return;
        loaded = false;
        adListener.onAdOpened();
        handler.post(() -> adListener.onAdClosed());
    }
}
