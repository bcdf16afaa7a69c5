// Stand-in for AdMob's banner AdView (no ad network here): a view whose load answers on the main looper.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

public class AdView extends View {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AdListener adListener = new AdListener() {};
    private String adUnitId;
    private AdSize adSize;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), adSize == null ? 0 : adSize.getHeightInPixels(getContext()));
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * This stub reports an empty or missing ad unit id later as an invalid-request failure, where
     * the SDK throws IllegalStateException.
     */
    public void loadAd(AdRequest request) {
        AdRequest.answer(adUnitId, handler, () -> {}, () -> adListener);
    }

    public void pause() {
        Log.i("AdView", "pause " + adUnitId);
    }

    public void resume() {
        Log.i("AdView", "resume " + adUnitId);
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        Log.i("AdView", "destroy " + adUnitId);
    }
}
