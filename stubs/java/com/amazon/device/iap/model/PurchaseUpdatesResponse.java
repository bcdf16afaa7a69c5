// Stand-in for the Amazon Appstore IAP v2 SDK (no Appstore here): the answer to getPurchaseUpdates.
package com.amazon.device.iap.model;

import java.util.Set;

public class PurchaseUpdatesResponse {
    public enum RequestStatus { SUCCESSFUL, FAILED, NOT_SUPPORTED }

    private final RequestStatus requestStatus;
    private final Set<Receipt> receipts;

    public PurchaseUpdatesResponse(RequestStatus requestStatus, Set<Receipt> receipts) {
        this.requestStatus = requestStatus;
        this.receipts = receipts;
    }

    public RequestStatus getRequestStatus() {
        return requestStatus;
    }

    public Set<Receipt> getReceipts() {
        return receipts;
    }
}
