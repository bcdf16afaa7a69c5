// Stand-in for Huawei IAP (no HMS Core here): hands out the IapClient.
package com.huawei.hms.iap;

import android.content.Context;

public class Iap {
    public static IapClient getIapClient(Context context) {
        return new IapClient();
    }
}
