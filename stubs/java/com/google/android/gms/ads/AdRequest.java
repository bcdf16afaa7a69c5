// Stand-in for AdMob's AdRequest (no ad network here): a load request, and the error code of a bad one.
package com.google.android.gms.ads;

import android.os.Handler;

import java.util.function.Supplier;

public class AdRequest {
    public static final int ERROR_CODE_INVALID_REQUEST = 1;

    private AdRequest() {}

    /** Answers a load later on the main looper, to the listener set by then: loaded, or failed for an empty ad unit id */
    static void answer(String adUnitId, Handler handler, Runnable onLoaded, Supplier<AdListener> listener) {
        handler.post(() -> {
            if (adUnitId == null || adUnitId.isEmpty()) listener.get().onAdFailedToLoad(ERROR_CODE_INVALID_REQUEST);
            else {
                onLoaded.run();
                listener.get().onAdLoaded();
            }
        });
    }

    public static class Builder {
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
