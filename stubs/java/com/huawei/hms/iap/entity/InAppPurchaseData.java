// Stand-in for Huawei IAP (no HMS Core here): a purchase's data, read from its JSON.
package com.huawei.hms.iap.entity;

import org.json.JSONException;
import org.json.JSONObject;

public class InAppPurchaseData {
    private final JSONObject data;

    public InAppPurchaseData(String json) throws JSONException {
        data = new JSONObject(json);
    }

    public String getPurchaseToken() {
        return data.optString("purchaseToken", null);
    }
}
