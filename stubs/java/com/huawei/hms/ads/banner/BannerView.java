// Stand-in for Huawei Ads' BannerView (no ad network here): a view whose load answers on the main looper.
package com.huawei.hms.ads.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.BannerAdSize;

public class BannerView extends View {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AdListener adListener = new AdListener();
    private String adId;
    private BannerAdSize bannerAdSize;

    public BannerView(Context context) {
        super(context);
    }

    public void setBannerAdSize(BannerAdSize bannerAdSize) {
        this.bannerAdSize = bannerAdSize;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), bannerAdSize == null ? 0 : bannerAdSize.getHeightPx(getContext()));
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdParam adParam) {
        AdParam.answer(adId, handler, () -> {}, () -> adListener);
    }

    /**
     * In this stub, pause and resume only write a log line, while in the SDK they pause and resume
     * the banner's ad processing.
     */
    public void pause() {
        Log.i("BannerView", "pause " + adId);
    }

    public void resume() {
        Log.i("BannerView", "resume " + adId);
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        Log.i("BannerView", "destroy " + adId);
    }
}
