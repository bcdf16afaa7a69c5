/*
 * Test helpers for launching the app. launch puts the process-wide state into a known start: the
 * store property, the shadow's records, the stub store's products, cached in-app infos and the
 * Amazon IAP version. It then builds and sets up HD3DActivity from a launcher intent. Further
 * helpers idle the main looper, search the log and capture System.out.
 */
package fr.selretro.HomeDesign3D;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import stubs.StoreProducts;

/** Test helpers: the app launched as Android launches it, for the store that the C++ side names. */
final class LaunchedApp {

    static ActivityController<HD3DActivity> launch(String store) {
        // v2 is the default Amazon IAP version.
        return launch(store, "v2");
    }

    static ActivityController<HD3DActivity> launch(String store, String amazonInAppVersion) {
        // getStoreName reads this property during onCreate, so it must be set before setup.
        System.setProperty("store", store);
        ShadowCppBindings.reset();
        StoreProducts.paid = false;
        StoreProducts.owned.clear();
        // Static state outlives a launch, so each launch clears it, including between the stores
        // launched in one test.
        InAppInterface.inAppInfos.clear();
        InAppInterface.amazonInAppVersion = amazonInAppVersion;
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        // Robolectric's setup runs create, start, postCreate, resume and visible, so onCreate and
        // onResume have both run.
        ActivityController<HD3DActivity> controller = Robolectric.buildActivity(HD3DActivity.class, launcher).setup();
        // Delivers work posted during start-up, such as the stub store's answers.
        idle();
        return controller;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static boolean logged(String text) {
        // Searches every log entry recorded in the current test, so messages from an earlier
        // launch in the same test also match.
        return ShadowLog.getLogs().stream().anyMatch(log -> log.msg.contains(text));
    }

    /** What the app prints to System.out while it runs, the main looper idled after it */
    static String printed(Runnable action) {
        PrintStream out = System.out;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        System.setOut(new PrintStream(bytes, true));
        try {
            action.run();
            // Idling inside the capture includes what callbacks posted by the action print.
            idle();
        } finally {
            // Restored in finally, so a failing action does not leave System.out redirected.
            System.setOut(out);
        }
        return bytes.toString();
    }
}
