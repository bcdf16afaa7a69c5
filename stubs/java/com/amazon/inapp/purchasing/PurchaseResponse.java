// Stand-in for the Amazon Appstore IAP v1 SDK (no Appstore here): the answer to initiatePurchaseRequest.
package com.amazon.inapp.purchasing;

public class PurchaseResponse {
    public enum PurchaseRequestStatus { SUCCESSFUL, FAILED, INVALID_SKU }

    private final PurchaseRequestStatus purchaseRequestStatus;
    private final Receipt receipt;

    public PurchaseResponse(PurchaseRequestStatus purchaseRequestStatus, Receipt receipt) {
        this.purchaseRequestStatus = purchaseRequestStatus;
        this.receipt = receipt;
    }

    public PurchaseRequestStatus getPurchaseRequestStatus() {
        return purchaseRequestStatus;
    }

    public Receipt getReceipt() {
        return receipt;
    }
}
