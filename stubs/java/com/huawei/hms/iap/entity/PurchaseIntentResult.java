// Stand-in for Huawei IAP (no HMS Core here): the answer to a purchase request, whose status starts the payment screen.
package com.huawei.hms.iap.entity;

import com.huawei.hms.support.api.client.Status;

public class PurchaseIntentResult {
    private final Status status;

    public PurchaseIntentResult(Status status) {
        this.status = status;
    }

    public Status getStatus() {
        return status;
    }
}
