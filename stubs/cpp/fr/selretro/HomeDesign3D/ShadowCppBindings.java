// Stand-in for the C++ side (not in this repo): a Robolectric shadow of CppBindings' natives, registered in
// robolectric.properties. It prints each call it gets and keeps it in `calls`; getStoreName is the system
// property "store" (default amazon), getFirstInAppName the property "firstInApp" (default the first stub product).
package fr.selretro.HomeDesign3D;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import stubs.StoreProducts;

@Implements(CppBindings.class)
public class ShadowCppBindings {
    public static final List<String> calls = new ArrayList<>();
    public static final Set<String> unlocked = new HashSet<>();
    public static int storeAvailable = -1;
    public static int adBannerSize = -1;

    private static void call(String call) {
        System.out.println("C++ side <- " + call);
        calls.add(call);
    }

    public static void reset() {
        calls.clear();
        unlocked.clear();
        storeAvailable = -1;
        adBannerSize = -1;
    }

    @Implementation
    protected static String getStoreName() {
        String store = System.getProperty("store", "amazon");
        call("getStoreName = " + store);
        return store;
    }

    @Implementation
    protected static String getFirstInAppName() {
        String firstInApp = System.getProperty("firstInApp", StoreProducts.all().keySet().iterator().next());
        call("getFirstInAppName = " + firstInApp);
        return firstInApp;
    }

    @Implementation
    protected static boolean isFeatureUnlocked(String featureId) {
        call("isFeatureUnlocked " + featureId + " = " + unlocked.contains(featureId));
        return unlocked.contains(featureId);
    }

    @Implementation
    protected static void unlockInApp(String sku) {
        call("unlockInApp " + sku);
        unlocked.add(sku);
    }

    @Implementation
    protected static void setStoreAvailable(int availableResultCode) {
        call("setStoreAvailable " + availableResultCode);
        storeAvailable = availableResultCode;
    }

    @Implementation
    protected static void setAdBannerSize(int size) {
        call("setAdBannerSize " + size);
        adBannerSize = size;
    }

    @Implementation
    protected static void storeAvailableJustChecked() {
        call("storeAvailableJustChecked");
    }

    @Implementation
    protected static void storeInAppDatasChanged() {
        call("storeInAppDatasChanged");
    }

    @Implementation
    protected static void storeActivityJustFinished() {
        call("storeActivityJustFinished");
    }

    @Implementation
    protected static void setStoreActivityJustFinished() {
        call("setStoreActivityJustFinished");
    }

    @Implementation
    protected static void onRequestPermissionsResult(int requestCode, boolean granted) {
        call("onRequestPermissionsResult " + requestCode + " " + granted);
    }
}
