// Stand-in for the Amazon Appstore IAP v2 SDK (no Appstore here): the receipt of an owned product.
package com.amazon.device.iap.model;

public class Receipt {
    private final String sku;

    public Receipt(String sku) {
        this.sku = sku;
    }

    public String getSku() {
        return sku;
    }

    public String getReceiptId() {
        return "receipt-" + sku;
    }

    public boolean isCanceled() {
        return false;
    }
}
