// Stand-in for the Amazon Appstore IAP v1 SDK (no Appstore here): answers on the main looper to the
// registered observer, from the made-up products of stubs.StoreProducts; a signed-in user; unpaid unless a test sets paid.
package com.amazon.inapp.purchasing;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import stubs.StoreProducts;

public final class PurchasingManager {
    private static final Handler handler = new Handler(Looper.getMainLooper());
    private static BasePurchasingObserver observer;

    public static void registerObserver(BasePurchasingObserver purchasingObserver) {
        observer = purchasingObserver;
        // This stub always reports sandbox mode, while the real SDK reports whether the app
        // actually runs in the sandbox.
        handler.post(() -> observer.onSdkAvailable(true));
    }

    public static void initiateGetUserIdRequest() {
        handler.post(() -> observer.onGetUserIdResponse(
                new GetUserIdResponse(GetUserIdResponse.GetUserIdRequestStatus.SUCCESSFUL, "stub-user")));
    }

    public static void initiateItemDataRequest(Set<String> skus) {
        Map<String, Item> items = new HashMap<>();
        Set<String> unavailable = new LinkedHashSet<>();
        for (String sku : skus) {
            String[] product = StoreProducts.all().get(sku);
            if (product != null) items.put(sku, new Item(product[0], product[1], product[2], product[3]));
            else unavailable.add(sku);
        }
        ItemDataResponse.ItemDataRequestStatus status = unavailable.isEmpty()
                ? ItemDataResponse.ItemDataRequestStatus.SUCCESSFUL
                : ItemDataResponse.ItemDataRequestStatus.SUCCESSFUL_WITH_UNAVAILABLE_SKUS;
        handler.post(() -> observer.onItemDataResponse(new ItemDataResponse(status, unavailable, items)));
    }

    public static void initiatePurchaseRequest(String sku) {
        PurchaseResponse.PurchaseRequestStatus status = PurchaseResponse.PurchaseRequestStatus.valueOf(StoreProducts.purchase(sku));
        Receipt receipt = status == PurchaseResponse.PurchaseRequestStatus.SUCCESSFUL ? new Receipt(sku) : null;
        handler.post(() -> observer.onPurchaseResponse(new PurchaseResponse(status, receipt)));
    }

    /**
     * This stub ignores the offset and returns every owned SKU on each call, where the SDK returns
     * only the updates since that offset.
     */
    public static void initiatePurchaseUpdatesRequest(Offset offset) {
        Set<Receipt> receipts = new LinkedHashSet<>();
        for (String sku : StoreProducts.owned) receipts.add(new Receipt(sku));
        handler.post(() -> observer.onPurchaseUpdatesResponse(new PurchaseUpdatesResponse(
                PurchaseUpdatesResponse.PurchaseUpdatesRequestStatus.SUCCESSFUL, receipts)));
    }
}
