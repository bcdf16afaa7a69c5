/*
 * Launches HD3DActivity through LaunchedApp and checks its start-up wiring and how it turns
 * permission answers into one flag for the C++ side.
 */
package fr.selretro.HomeDesign3D;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.pm.PackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HD3DActivityTest {

    @Test
    public void startMakesTheActivityCurrentAndStartsBillingForTheStoreTheCppSideNames() {
        HD3DActivity activity = LaunchedApp.launch("huawei").get();

        assertSame(activity, SingletonQtApplication.getInstance().getCurrentActivity());
        assertNotNull(activity.mAdManager);
        // The interface built in onCreate is the one InAppInterface.getInstance returns, so static
        // callers reach that same instance.
        assertSame(InAppInterface.getInstance(), activity.mInAppInterface);
        // The store name comes from ShadowCppBindings.getStoreName, which reads the "store"
        // property set by launch.
        assertEquals("huawei", activity.mInAppInterface.marketPlace);
        assertTrue(LaunchedApp.logged("initializeInAppBillingService : huawei"));
    }

    @Test
    public void permissionAnswersReachTheCppSideAsAllGrantedOrNot() {
        HD3DActivity activity = LaunchedApp.launch("amazon").get();
        String[] permissions = {"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE"};

        activity.onRequestPermissionsResult(7, permissions, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        // One denial among grants must reach the C++ side as false.
        activity.onRequestPermissionsResult(8, permissions, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});

        assertEquals("[onRequestPermissionsResult 7 true, onRequestPermissionsResult 8 false]",
                ShadowCppBindings.calls.stream().filter(call -> call.startsWith("onRequest")).toList().toString());
    }
}
