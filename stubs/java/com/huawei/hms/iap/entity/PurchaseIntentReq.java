// Stand-in for Huawei IAP (no HMS Core here): a request to buy a product.
package com.huawei.hms.iap.entity;

public class PurchaseIntentReq {
    private String productId;

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setPriceType(int priceType) {}

    public void setDeveloperPayload(String developerPayload) {}
}
