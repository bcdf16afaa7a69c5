/*
 * Starts the app's screen and connects it to the C++ side. On create it becomes the current
 * activity, builds the ad manager and the in-app interface, and starts billing for the store that
 * CppBindings names. It passes pause, resume and destroy on to the ad manager. The Huawei payment
 * screen's result unlocks the chosen item, and permission answers are folded into one granted
 * flag.
 */
package fr.selretro.HomeDesign3D;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class HD3DActivity extends Activity {

    // Reached by the C++ side
    public AdManager mAdManager;
    public InAppInterface mInAppInterface;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SingletonQtApplication.getInstance().setCurrentActivity(this);
        mAdManager = new AdManager(this);
        mAdManager.initAdManager();
        mInAppInterface = new InAppInterface(this);
        mInAppInterface.initializeInAppBillingService(CppBindings.getStoreName());
    }

    @Override
    protected void onResume() {
        super.onResume();
        mAdManager.resume();
    }

    @Override
    protected void onPause() {
        mAdManager.pause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        mAdManager.destroy();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the Huawei payment request is handled here. The sku is read from
        // mHuaweiSelectedInApp, not from the result intent.
        if (requestCode == InAppInterface.HUAWEI_REQ_CODE_BUY) {
            if (resultCode == RESULT_OK) {
                String sku = mInAppInterface.mHuaweiSelectedInApp;
                PlatformSpecifications.analyticsLogEvent("Shop_Buy_inapp_ID", new String[]{"inapp_id", sku}, 0);
                CppBindings.unlockInApp(sku);
            }
            // Sent on every result code, cancel included, so the C++ side always learns that the
            // store screen closed.
            CppBindings.storeActivityJustFinished();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // An empty result array counts as not granted. Otherwise every entry must be granted:
        // {GRANTED, DENIED} gives true & false = false.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        CppBindings.onRequestPermissionsResult(requestCode, granted);
    }
}
