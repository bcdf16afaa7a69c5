/*
 * Robolectric tests of AdManager, run through an HD3DActivity launched for a given store. A shown
 * banner is laid into the activity's content, and its height goes to the C++ side, recorded in
 * ShadowCppBindings.adBannerSize. Hiding the banner removes its layout and reports 0. Unlocking
 * the ads-disabled item stops banners. Huawei calls made before HwAds is initialised only print
 * errors. An interstitial is loaded again after it is shown. Activity lifecycle calls reach the
 * banner.
 */
package fr.selretro.HomeDesign3D;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;
import com.huawei.hms.ads.banner.BannerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {

    /** The visible banner laid in the activity's content, or null */
    private static View shownBanner(HD3DActivity activity) {
        // Walks two levels, treating each child of content as a ViewGroup of banners; a child that
        // is not a ViewGroup would throw ClassCastException.
        ViewGroup content = activity.findViewById(android.R.id.content);
        for (int i = 0; i < content.getChildCount(); i++) {
            ViewGroup layout = (ViewGroup) content.getChildAt(i);
            for (int j = 0; j < layout.getChildCount(); j++) {
                View banner = layout.getChildAt(j);
                // A banner that is still laid out but hidden counts as no banner.
                if ((banner instanceof AdView || banner instanceof BannerView) && banner.getVisibility() == View.VISIBLE) return banner;
            }
        }
        return null;
    }

    @Test
    public void admobBannerIsLaidLoadedAndRemoved() {
        HD3DActivity activity = LaunchedApp.launch("googlePlay").get();

        activity.mAdManager.setAdBannerId("banner-1");
        activity.mAdManager.setBannerVisible(true);
        // Loading and layout run on the main looper, so the looper must idle before the view is
        // inspected.
        LaunchedApp.idle();

        View banner = shownBanner(activity);
        assertTrue(banner instanceof AdView);
        // The banner's bottom equals its parent's height, so the banner sits at the bottom of the
        // layout.
        assertEquals(((View) banner.getParent()).getHeight(), banner.getBottom());
        float density = activity.getResources().getDisplayMetrics().density;
        // The AdMob size reported is 50 dp in pixels: 50 at density 1.0, 100 at density 2.0.
        assertEquals(Math.round(50 * density), ShadowCppBindings.adBannerSize);

        activity.mAdManager.setBannerVisible(false);
        LaunchedApp.idle();
        assertNull(shownBanner(activity));
        assertEquals(0, ShadowCppBindings.adBannerSize);
        // Hiding removes the whole layout from content, not only the banner.
        assertEquals(0, ((ViewGroup) activity.findViewById(android.R.id.content)).getChildCount());
    }

    @Test
    public void huaweiBannerIsLaidLoadedAndRemovedAfterInit() {
        HD3DActivity activity = LaunchedApp.launch("huawei").get();

        activity.mAdManager.setAdBannerId("banner-1");
        activity.mAdManager.setBannerVisible(true);
        LaunchedApp.idle();

        assertTrue(shownBanner(activity) instanceof BannerView);
        // For Huawei the reported size is the banner view's measured height, not a fixed dp value.
        assertEquals(shownBanner(activity).getHeight(), ShadowCppBindings.adBannerSize);
        assertTrue(ShadowCppBindings.adBannerSize > 0);

        activity.mAdManager.setBannerVisible(false);
        LaunchedApp.idle();
        assertNull(shownBanner(activity));
        assertEquals(0, ShadowCppBindings.adBannerSize);
        assertEquals(0, ((ViewGroup) activity.findViewById(android.R.id.content)).getChildCount());
    }

    @Test
    public void noBannerOnceAdsAreDisabled() {
        for (String store : new String[]{"amazon", "huawei"}) {
            HD3DActivity activity = LaunchedApp.launch(store).get();
            // The unlock happens after launch, so the test expects the flag to be read when the
            // banner is requested.
            CppBindings.unlockInApp("Store.adsDisabled");

            activity.mAdManager.setAdBannerId("banner-1");
            activity.mAdManager.setBannerVisible(true);
            LaunchedApp.idle();

            assertNull(store, shownBanner(activity));
        }
    }

    @Test
    public void huaweiAdsDoNothingBeforeHwAdsIsInitialised() {
        HD3DActivity activity = LaunchedApp.launch("huawei").get();
        // A second manager whose initAdManager is never called, so for this manager HwAds counts
        // as not initialised.
        AdManager notInitialised = new AdManager(activity);

        String printed = LaunchedApp.printed(() -> {
            notInitialised.setAdBannerId("banner-2");
            notInitialised.setBannerVisible(true);
            notInitialised.loadAdInterstitial("inter-2");
            notInitialised.displayAdInterstitial("inter-2");
        });

        assertTrue(printed.contains("Cannot load huawei banner - HwAds not initialized"));
        assertTrue(printed.contains("Cannot load huawei interstitial - HwAds not initialized"));
        assertTrue(printed.contains("Cannot display huawei interstitial - HwAds not initialized"));
        assertNull(shownBanner(activity));
        // No interstitial is kept for an id whose load was refused.
        assertTrue(notInitialised.mHuaweiInterstitials.isEmpty());
    }

    @Test
    public void interstitialIsShownThenLoadedAgain() {
        for (String store : new String[]{"amazon", "huawei"}) {
            AdManager ads = LaunchedApp.launch(store).get().mAdManager;
            ads.loadAdInterstitial("inter-1");
            LaunchedApp.idle();

            // printed also idles the looper, so logs from the open and from the reload it starts
            // are captured.
            String printed = LaunchedApp.printed(() -> ads.displayAdInterstitial("inter-1"));

            assertTrue(printed, printed.contains(store.equals("huawei") ? "onAdOpened" : "on AdInterstitial Opened"));
            assertTrue(printed, printed.contains("loadAdInterstitial for " + AdManager.adManager + " / id : inter-1"));
            // Idle again so that the reload finishes before isLoaded is checked.
            LaunchedApp.idle();
            assertTrue(store, store.equals("huawei") ? ads.mHuaweiInterstitials.get("inter-1").isLoaded()
                    : ads.mAdMobInterstitials.get("inter-1").isLoaded());
        }
    }

    @Test
    public void anIdNeverLoadedOrEmptyIsReported() {
        AdManager admob = LaunchedApp.launch("amazon").get().mAdManager;
        assertTrue(LaunchedApp.printed(() -> admob.displayAdInterstitial("never-loaded"))
                .contains("Interstitial ID 'never-loaded' not loaded / Call 'loadAdInterstitial' method"));
        // On the amazon store the AdMob path is used, and an empty id fails to load with error
        // code 1.
        assertTrue(LaunchedApp.printed(() -> admob.loadAdInterstitial(""))
                .contains("on AdInterstitial Failed To Load - Error code : 1"));

        AdManager huawei = LaunchedApp.launch("huawei").get().mAdManager;
        String printed = LaunchedApp.printed(() -> {
            huawei.displayAdInterstitial("never-loaded");
            huawei.loadAdInterstitial("");
        });
        // Displaying a Huawei id that was never loaded opens nothing.
        assertFalse(printed.contains("onAdOpened"));
        assertTrue(printed.contains("InterstitialAd failed to load with error : 1"));
    }

    @Test
    public void activityPauseResumeAndDestroyReachTheBanner() {
        for (String store : new String[]{"amazon", "huawei"}) {
            ActivityController<HD3DActivity> controller = LaunchedApp.launch(store);
            controller.get().mAdManager.setAdBannerId("banner-" + store);
            controller.get().mAdManager.setBannerVisible(true);
            LaunchedApp.idle();

            // Runs pause, resume, pause, then destroy. Each call must be logged with the banner
            // id, for example "pause banner-amazon".
            controller.pause().resume().pause().stop().destroy();

            for (String call : new String[]{"pause", "resume", "destroy"}) {
                assertTrue(store + " " + call, LaunchedApp.logged(call + " banner-" + store));
            }
        }
    }
}
