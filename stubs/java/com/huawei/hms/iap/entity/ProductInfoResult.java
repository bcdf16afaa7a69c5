// Stand-in for Huawei IAP (no HMS Core here): the answer to a product data request.
package com.huawei.hms.iap.entity;

import java.util.List;

public class ProductInfoResult {
    private final List<ProductInfo> productInfoList;

    public ProductInfoResult(List<ProductInfo> productInfoList) {
        this.productInfoList = productInfoList;
    }

    public List<ProductInfo> getProductInfoList() {
        return productInfoList;
    }
}
