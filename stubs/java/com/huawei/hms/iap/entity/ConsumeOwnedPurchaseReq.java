// Stand-in for Huawei IAP (no HMS Core here): a request to consume an owned purchase.
package com.huawei.hms.iap.entity;

public class ConsumeOwnedPurchaseReq {
    private String purchaseToken;

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public void setPurchaseToken(String purchaseToken) {
        this.purchaseToken = purchaseToken;
    }
}
