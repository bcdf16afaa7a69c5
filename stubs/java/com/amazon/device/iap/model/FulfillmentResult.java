// Stand-in for the Amazon Appstore IAP v2 SDK (no Appstore here): what the app tells of a delivered purchase.
package com.amazon.device.iap.model;

public enum FulfillmentResult {
    FULFILLED
}
