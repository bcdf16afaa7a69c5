// Stand-in for Huawei IAP (no HMS Core here): the answer to a consumption.
package com.huawei.hms.iap.entity;

public class ConsumeOwnedPurchaseResult {
}
