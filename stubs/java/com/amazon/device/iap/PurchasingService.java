// Stand-in for the Amazon Appstore IAP v2 SDK (no Appstore here): answers on the main looper to the
// registered listener, from the made-up products of stubs.StoreProducts; a signed-in user; unpaid unless a test sets paid.
package com.amazon.device.iap;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.amazon.device.iap.model.FulfillmentResult;
import com.amazon.device.iap.model.Product;
import com.amazon.device.iap.model.ProductDataResponse;
import com.amazon.device.iap.model.PurchaseResponse;
import com.amazon.device.iap.model.PurchaseUpdatesResponse;
import com.amazon.device.iap.model.Receipt;
import com.amazon.device.iap.model.UserData;
import com.amazon.device.iap.model.UserDataResponse;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import stubs.StoreProducts;

public final class PurchasingService {
    public static final boolean IS_SANDBOX_MODE = true;

    private static final Handler handler = new Handler(Looper.getMainLooper());
    private static PurchasingListener listener;

    public static void registerListener(Context context, PurchasingListener purchasingListener) {
        listener = purchasingListener;
    }

    public static void getUserData() {
        handler.post(() -> listener.onUserDataResponse(new UserDataResponse(UserDataResponse.RequestStatus.SUCCESSFUL,
                new UserData("stub-user", "US"))));
    }

    public static void getProductData(Set<String> skus) {
        Map<String, Product> products = new HashMap<>();
        for (String sku : skus) {
            String[] product = StoreProducts.all().get(sku);
            if (product != null) products.put(sku, new Product(product[0], product[1], product[2], product[3]));
        }
        handler.post(() -> listener.onProductDataResponse(
                new ProductDataResponse(ProductDataResponse.RequestStatus.SUCCESSFUL, products)));
    }

    public static void purchase(String sku) {
        PurchaseResponse.RequestStatus status = PurchaseResponse.RequestStatus.valueOf(StoreProducts.purchase(sku));
        Receipt receipt = status == PurchaseResponse.RequestStatus.SUCCESSFUL ? new Receipt(sku) : null;
        handler.post(() -> listener.onPurchaseResponse(new PurchaseResponse(status, receipt)));
    }

    /**
     * The reset argument is ignored, and every owned product is returned on each call. The Amazon
     * SDK returns only changes since the last call when reset is false.
     */
    public static void getPurchaseUpdates(boolean reset) {
        Set<Receipt> receipts = new LinkedHashSet<>();
        for (String sku : StoreProducts.owned) receipts.add(new Receipt(sku));
        handler.post(() -> listener.onPurchaseUpdatesResponse(
                new PurchaseUpdatesResponse(PurchaseUpdatesResponse.RequestStatus.SUCCESSFUL, receipts)));
    }

    /**
     * Only logs; the Amazon SDK reports the fulfillment to the Appstore.
     */
    public static void notifyFulfillment(String receiptId, FulfillmentResult fulfillmentResult) {
        Log.i("PurchasingService", "notifyFulfillment " + receiptId + " " + fulfillmentResult);
    }
}
