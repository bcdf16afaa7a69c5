/*
 * Drives InAppInterface for Amazon IAP v1 and v2, Huawei and Google Play against stubbed stores.
 * Each check looks at what reached ShadowCppBindings.calls or the log. Product details are fetched
 * lazily: the first lookup of a known id returns an error string, and the real answer is there
 * once the looper has idled. A purchase unlocks only when StoreProducts.paid is set. Huawei
 * purchases complete through the payment screen's activity result. Google Play without a Play
 * Store reports the store unavailable and keeps failing.
 */
package fr.selretro.HomeDesign3D;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

import stubs.StoreProducts;

@RunWith(RobolectricTestRunner.class)
public class InAppInterfaceTest {

    private static InAppInterface store(String store, String amazonInAppVersion) {
        InAppInterface inApps = LaunchedApp.launch(store, amazonInAppVersion).get().mInAppInterface;
        // Cleared after launch, so start-up calls do not count in the checks that follow.
        ShadowCppBindings.reset();
        return inApps;
    }

    private static boolean called(String call) {
        return ShadowCppBindings.calls.contains(call);
    }

    private static void checkStoreAvailableAndProductInfo(InAppInterface inApps, String store) {
        inApps.checkStoreAvailable();
        LaunchedApp.idle();
        assertEquals(1, ShadowCppBindings.storeAvailable);
        assertTrue(called("storeAvailableJustChecked"));

        // The data for this id has not arrived yet. After idling, storeInAppDatasChanged is sent
        // and the same id answers.
        assertEquals("ERROR - Cant find inapp with id 'furniture.pack'", inApps.getInAppInfo(store, "furniture.pack", "title"));
        assertEquals("ERROR - Cant find inapp with id 'unknown.pack'", inApps.getInAppInfo(store, "unknown.pack", "title"));
        LaunchedApp.idle();
        assertTrue(called("storeInAppDatasChanged"));
        assertEquals("Furniture pack", inApps.getInAppInfo(store, "furniture.pack", "title"));
        assertEquals("1.99 EUR", inApps.getInAppInfo(store, "furniture.pack", "price"));
        assertEquals("Two hundred more pieces of furniture", inApps.getInAppInfo(store, "furniture.pack", "description"));
        // An id the store does not know still gives the error string after the data has arrived.
        assertEquals("ERROR - Cant find inapp with id 'unknown.pack'", inApps.getInAppInfo(store, "unknown.pack", "title"));
        // An empty id gives an empty string rather than the error text.
        assertEquals("", inApps.getInAppInfo(store, "", "title"));
        assertEquals("ERROR - inAppObj.getString( 'icon' ) failed", inApps.getInAppInfo(store, "furniture.pack", "icon"));
    }

    /** Unpaid, then paid: what a buy unlocks; then restore unlocks again what is owned */
    private static void buyAndRestore(InAppInterface inApps) {
        // Unpaid: the closed store screen is reported, but nothing is unlocked.
        inApps.buyInApp("premium");
        LaunchedApp.idle();
        assertTrue(called("storeActivityJustFinished"));
        assertFalse(called("unlockInApp premium"));

        StoreProducts.paid = true;
        inApps.buyInApp("premium");
        LaunchedApp.idle();
        assertTrue(called("unlockInApp premium"));
        assertTrue(LaunchedApp.logged("analyticsLogEvent Shop_Buy_inapp_ID [inapp_id, premium]"));

        // Cleared so that the unlock seen next can only come from restore.
        ShadowCppBindings.reset();
        inApps.restoreInApps();
        LaunchedApp.idle();
        assertTrue(called("unlockInApp premium"));
    }

    @Test
    public void amazonV2SetUpProductInfoBuyAndRestore() {
        InAppInterface inApps = store("amazon", "v2");
        checkStoreAvailableAndProductInfo(inApps, "amazon");
        buyAndRestore(inApps);
        // Only the v2 path is checked for confirming the premium receipt as FULFILLED.
        assertTrue(LaunchedApp.logged("notifyFulfillment receipt-premium FULFILLED"));
    }

    @Test
    public void amazonV1SetUpProductInfoBuyAndRestore() {
        InAppInterface inApps = store("amazon", "v1");
        assertTrue(LaunchedApp.logged("Amazon PurchasingManager.registerObserver"));
        checkStoreAvailableAndProductInfo(inApps, "amazon");
        buyAndRestore(inApps);
    }

    @Test
    public void amazonUnknownIdUnlocksNothing() {
        InAppInterface inApps = store("amazon", "v2");
        StoreProducts.paid = true;
        inApps.buyInApp("unknown.pack");
        LaunchedApp.idle();
        // Even when paid, an unknown id gives only storeActivityJustFinished and no unlock.
        assertEquals("[storeActivityJustFinished]", ShadowCppBindings.calls.toString());
    }

    @Test
    public void huaweiSetUpProductInfoAndPaymentScreenAnswers() {
        InAppInterface inApps = store("huawei", "v2");
        checkStoreAvailableAndProductInfo(inApps, "huawei");
        // The payment screen is started for result from the current activity, so its answer
        // arrives through HD3DActivity.onActivityResult.
        ShadowActivity screen = shadowOf(SingletonQtApplication.getInstance().getCurrentActivity());

        inApps.buyInApp("textures.pack");
        Intent payment = screen.getNextStartedActivityForResult().intent;
        // Cancel: storeActivityJustFinished is the last C++ call and nothing is unlocked.
        screen.receiveResult(payment, Activity.RESULT_CANCELED, null);
        assertEquals("storeActivityJustFinished", ShadowCppBindings.calls.get(ShadowCppBindings.calls.size() - 1));
        assertFalse(called("unlockInApp textures.pack"));

        inApps.buyInApp("textures.pack");
        ShadowActivity.IntentForResult paymentForResult = screen.getNextStartedActivityForResult();
        // Without this request code, onActivityResult would ignore the answer.
        assertEquals(InAppInterface.HUAWEI_REQ_CODE_BUY, paymentForResult.requestCode);
        screen.receiveResult(paymentForResult.intent, Activity.RESULT_OK, null);
        assertTrue(called("unlockInApp textures.pack"));
        assertTrue(LaunchedApp.logged("analyticsLogEvent Shop_Buy_inapp_ID [inapp_id, textures.pack]"));
    }

    @Test
    public void huaweiUnknownIdFailsAndResetGetsTheConsumeFailure() {
        InAppInterface inApps = store("huawei", "v2");

        inApps.buyInApp("unknown.pack");
        // Buying an unknown id sets availability to 0 and reports the check, with no idle needed.
        assertEquals(0, ShadowCppBindings.storeAvailable);
        assertTrue(called("storeAvailableJustChecked"));

        inApps.resetInApps();
        // Reset tries to consume owned Huawei purchases; here that fails and is logged.
        assertTrue(LaunchedApp.logged("consumeHuaweiOwnedPurchase fail, returnCode: "));
    }

    @Test
    public void googlePlayWithoutPlayStoreIsUnavailableAndRetries() {
        InAppInterface inApps = LaunchedApp.launch("googlePlay").get().mInAppInterface;
        assertEquals(0, ShadowCppBindings.storeAvailable);
        // Robolectric has no Play Store, so billing setup finishes with code 3 and availability is
        // 0.
        assertTrue(LaunchedApp.logged("onBillingSetupFinished 3"));
        ShadowCppBindings.reset();
        // reset puts storeAvailable back at -1, so seeing 0 again after one simulated second shows
        // that setup was retried and failed again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("retried", 0, ShadowCppBindings.storeAvailable);

        inApps.checkStoreAvailable();
        assertTrue(called("storeAvailableJustChecked"));

        // With the billing client disconnected, a lookup still returns the error string, and the
        // details response logs -1.
        assertEquals("ERROR - Cant find inapp with id 'premium'", inApps.getInAppInfo("googlePlay", "premium", "title"));
        LaunchedApp.idle();
        assertTrue(LaunchedApp.logged("onSkuDetailsResponse: -1 Service connection is disconnected."));

        inApps.restoreInApps();
        inApps.resetInApps();
        LaunchedApp.idle();
        // Restore and reset each log their own failure to get purchases.
        assertTrue(LaunchedApp.logged("InAppInterface Problem getting purchases: "));
        assertTrue(LaunchedApp.logged("InAppInterface resetInApps"));
        assertTrue(LaunchedApp.logged("Problem getting purchases: Service connection is disconnected."));
    }
}
