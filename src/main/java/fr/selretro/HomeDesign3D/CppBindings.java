/*
 * Declares the JNI entry points into the native (C++) side of the app: queries for store, product,
 * ad and feature-unlock data, plus callbacks for files, store state, permissions, web view
 * navigation and banner size. Calling any of these before the native library that provides them is
 * loaded throws UnsatisfiedLinkError.
 */
package fr.selretro.HomeDesign3D;

class CppBindings {

    public static native void pickFileCallback(String filepath);

    public static native void storeAvailableJustChecked();

    public static native void storeInAppDatasChanged();

    public static native void storeActivityJustFinished();

    public static native void setStoreAvailable(int availableResultCode);

    public static native String getVersionTypeName();

    public static native String getStoreName();

    public static native String getProductName();

    public static native String getGoogleAnalyticsId();

    public static native String getAdMobAppId();

    public static native String getAdMobBannerId();

    /**
     * AdManager checks "Store.adsDisabled" here before it builds a banner.
     */
    public static native boolean isFeatureUnlocked(String featureId);

    public static native void unlockInApp(String sku);

    public static native void setStoreActivityJustFinished();

    public static native void onRequestPermissionsResult(int requestCode, boolean granted);

    /**
     * Receives the banner height in pixels from AdManager, or 0 when the banner has been removed.
     */
    public static native void setAdBannerSize(int size);

    public static native String getFirstInAppName();

    public static native boolean hasObbPackage();

    public static native String qsTr(String stringToTranslate);

    public static native void webViewNavigationStarted(String url);

    public static native void webViewNavigationFinished(String url);

    public static native void webViewNavigationFailed(String url);

    public static native void webViewURLChanged(String url);
}
