// Stand-in for the Amazon Appstore IAP v2 SDK (no Appstore here): a product's data.
package com.amazon.device.iap.model;

public class Product {
    private final String sku;
    private final String title;
    private final String price;
    private final String description;

    public Product(String sku, String title, String price, String description) {
        this.sku = sku;
        this.title = title;
        this.price = price;
        this.description = description;
    }

    public String getSku() {
        return sku;
    }

    public String getTitle() {
        return title;
    }

    public String getPrice() {
        return price;
    }

    public String getDescription() {
        return description;
    }
}
