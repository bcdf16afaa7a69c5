// Stand-in for the Amazon Appstore IAP v1 SDK (no Appstore here): the answer to initiatePurchaseUpdatesRequest.
package com.amazon.inapp.purchasing;

import java.util.Set;

/**
 * Unlike the SDK's class, this stub has no offset, isMore or revoked SKUs.
 */
public class PurchaseUpdatesResponse {
    public enum PurchaseUpdatesRequestStatus { SUCCESSFUL, FAILED }

    private final PurchaseUpdatesRequestStatus purchaseUpdatesRequestStatus;
    private final Set<Receipt> receipts;

    public PurchaseUpdatesResponse(PurchaseUpdatesRequestStatus purchaseUpdatesRequestStatus, Set<Receipt> receipts) {
        this.purchaseUpdatesRequestStatus = purchaseUpdatesRequestStatus;
        this.receipts = receipts;
    }

    public PurchaseUpdatesRequestStatus getPurchaseUpdatesRequestStatus() {
        return purchaseUpdatesRequestStatus;
    }

    public Set<Receipt> getReceipts() {
        return receipts;
    }
}
