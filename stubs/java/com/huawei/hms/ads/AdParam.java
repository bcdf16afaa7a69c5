// Stand-in for Huawei Ads' AdParam (no ad network here): a load request, and how a load answers.
package com.huawei.hms.ads;

import android.os.Handler;

import java.util.function.Supplier;

public class AdParam {
    public static final int ERROR_CODE_INVALID_REQUEST = 1;
    public static final int ERROR_CODE_NOT_INITIALIZED = 4;

    private AdParam() {}

    /** Answers later on the main looper, to the listener set by then: loaded, or failed before HwAds.init or for an empty ad id */
    public static void answer(String adId, Handler handler, Runnable onLoaded, Supplier<AdListener> listener) {
        handler.post(() -> {
            if (!HwAds.initialized) listener.get().onAdFailed(ERROR_CODE_NOT_INITIALIZED);
            else if (adId == null || adId.isEmpty()) listener.get().onAdFailed(ERROR_CODE_INVALID_REQUEST);
            else {
                onLoaded.run();
                listener.get().onAdLoaded();
            }
        });
    }

    public static class Builder {
        public AdParam build() {
            return new AdParam();
        }
    }
}
