// Stand-in for Huawei IAP (no HMS Core here): a request for product data.
package com.huawei.hms.iap.entity;

import java.util.List;

public class ProductInfoReq {
    private List<String> productIds;

    public void setPriceType(int priceType) {}

    public List<String> getProductIds() {
        return productIds;
    }

    public void setProductIds(List<String> productIds) {
        this.productIds = productIds;
    }
}
