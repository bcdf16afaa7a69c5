// Stand-in for Huawei IAP (no HMS Core here): answers from the made-up products of stubs.StoreProducts with
// tasks already done. A purchase starts a payment screen that nothing answers here, so it stays unpaid.
package com.huawei.hms.iap;

import android.content.Intent;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseReq;
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseResult;
import com.huawei.hms.iap.entity.ProductInfo;
import com.huawei.hms.iap.entity.ProductInfoReq;
import com.huawei.hms.iap.entity.ProductInfoResult;
import com.huawei.hms.iap.entity.PurchaseIntentReq;
import com.huawei.hms.iap.entity.PurchaseIntentResult;
import com.huawei.hms.support.api.client.Status;

import java.util.ArrayList;
import java.util.List;

import stubs.StoreProducts;

public class IapClient {
    private static final int PRODUCT_INVALID = 60001;
    private static final int PARAM_ERROR = 60002;

    public Task<ProductInfoResult> obtainProductInfo(ProductInfoReq req) {
        List<ProductInfo> products = new ArrayList<>();
        for (String id : req.getProductIds()) {
            String[] product = StoreProducts.all().get(id);
            if (product != null) products.add(new ProductInfo(product[0], product[1], product[2], product[3]));
        }
        // This stub returns a task that is already done, so listeners run as soon as they are
        // added, while the SDK's tasks finish later.
        return Task.succeeded(new ProductInfoResult(products));
    }

    public Task<PurchaseIntentResult> createPurchaseIntent(PurchaseIntentReq req) {
        if (!StoreProducts.all().containsKey(req.getProductId())) {
            return Task.failed(new IapApiException(PRODUCT_INVALID, "Product not found: " + req.getProductId()));
        }
        Intent paymentScreen = new Intent("com.huawei.hms.iap.PAY").putExtra("productId", req.getProductId());
        return Task.succeeded(new PurchaseIntentResult(new Status(paymentScreen)));
    }

    /**
     * This stub accepts any non-empty token, while the service consumes only the token of an owned
     * purchase.
     */
    public Task<ConsumeOwnedPurchaseResult> consumeOwnedPurchase(ConsumeOwnedPurchaseReq req) {
        if (req.getPurchaseToken() == null || req.getPurchaseToken().isEmpty()) {
            return Task.failed(new IapApiException(PARAM_ERROR, "No purchase token to consume"));
        }
        return Task.succeeded(new ConsumeOwnedPurchaseResult());
    }
}
