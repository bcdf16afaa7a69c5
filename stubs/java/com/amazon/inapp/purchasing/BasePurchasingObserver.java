// Stand-in for the Amazon Appstore IAP v1 SDK (no Appstore here): the observer that the store answers.
package com.amazon.inapp.purchasing;

import android.content.Context;

public abstract class BasePurchasingObserver {
    public BasePurchasingObserver(Context context) {}

    public void onSdkAvailable(boolean isSandboxMode) {}

    public void onGetUserIdResponse(GetUserIdResponse response) {}

    public void onItemDataResponse(ItemDataResponse response) {}

    public void onPurchaseResponse(PurchaseResponse response) {}

    public void onPurchaseUpdatesResponse(PurchaseUpdatesResponse response) {}
}
