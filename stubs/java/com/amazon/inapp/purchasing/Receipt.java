// Stand-in for the Amazon Appstore IAP v1 SDK (no Appstore here): the receipt of an owned item.
package com.amazon.inapp.purchasing;

public class Receipt {
    private final String sku;

    public Receipt(String sku) {
        this.sku = sku;
    }

    public String getSku() {
        return sku;
    }

    public String getItemType() {
        return "ENTITLED";
    }

    public String getPurchaseToken() {
        return "token-" + sku;
    }
}
