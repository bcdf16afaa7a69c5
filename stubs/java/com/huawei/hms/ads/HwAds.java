// Stand-in for Huawei Ads' HwAds (no ad network here): init marks the SDK ready.
package com.huawei.hms.ads;

import android.content.Context;

public class HwAds {
    static boolean initialized = false;

    public static void init(Context context) {
        initialized = true;
    }
}
