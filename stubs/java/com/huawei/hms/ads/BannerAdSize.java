// Stand-in for Huawei Ads' BannerAdSize (no ad network here): the 360 x 57 dp banner.
package com.huawei.hms.ads;

import android.content.Context;

public class BannerAdSize {
    public static final BannerAdSize BANNER_SIZE_360_57 = new BannerAdSize(57);

    private final int heightDp;

    private BannerAdSize(int heightDp) {
        this.heightDp = heightDp;
    }

    public int getHeightPx(Context context) {
        return Math.round(heightDp * context.getResources().getDisplayMetrics().density);
    }
}
