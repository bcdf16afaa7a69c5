/*
 * Wraps two ad libraries behind one interface for the host activity and native code: the
 * constructor picks AdMob or the HMS Ads kit from the store name reported by CppBindings, and
 * every public method branches on that choice. A banner is rebuilt from scratch by updateAdBanner
 * whenever its requested visibility or ad unit id changes, with view work posted to the activity's
 * UI thread and the resulting height pushed to native code through CppBindings.setAdBannerSize.
 * Interstitials are cached per id, shown on request and reloaded after closing. On the HMS path
 * initAdManager must run first, since banner, interstitial and lifecycle calls return early until
 * it sets the initialized flag. resume, pause and destroy forward lifecycle calls to the current
 * banner view.
 */
package fr.selretro.HomeDesign3D;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.BannerAdSize;
import com.huawei.hms.ads.HwAds;
import com.huawei.hms.ads.banner.BannerView;

import java.util.HashMap;
import java.util.Map;

public class AdManager {

    /**
     * Backend tag, either "huawei" or "admob"; being static, it is shared by all instances and
     * rewritten by each constructor call.
     */
    static String adManager;

    /**
     * Ad unit id for the banner, used by both backends; while it is null no banner is built.
     */
    String mAdViewBannerId;
    BannerView mHuaweiAdViewBanner;
    AdListener mHuaweiAdListener;

    AdView mAdMobAdViewBanner;

    /**
     * Set only by the HMS branch of initAdManager; every HMS branch checks it before touching the
     * SDK, while the AdMob branches ignore it.
     */
    boolean mAdManagerInitialzed;

    /**
     * Requested visibility only: a banner is actually built when this is true, an id is set and
     * the ads-disabled feature is not unlocked.
     */
    boolean mBannerVisible;

    /**
     * Interstitials keyed by their ad id, one per id; a reload replaces the entry. Only the map of
     * the chosen backend is allocated.
     */
    Map<String, com.huawei.hms.ads.InterstitialAd> mHuaweiInterstitials;
    Map<String, InterstitialAd> mAdMobInterstitials;

    public AdManager(HD3DActivity activity) {
        this.activity = activity;
        // Any store name other than "huawei" selects AdMob.
        adManager = CppBindings.getStoreName().equals("huawei")? "huawei" : "admob";
        mAdManagerInitialzed = false;
        mBannerVisible = false;
        mAdViewBannerId = null;
        System.out.println("AdManager create : " + adManager);
        // The map of the unchosen backend stays null, which is harmless because each map is read
        // only inside its own backend's branch.
        if (adManager == "admob") {
            mAdMobAdViewBanner = null;
            mAdMobInterstitials = new HashMap<String, InterstitialAd>();
        }
        if (adManager == "huawei") {
            mHuaweiInterstitials = new HashMap<String, com.huawei.hms.ads.InterstitialAd>();
        }
    }

    public void initAdManager() {
        System.out.println("Java AdManager.initAdManager");
        // Only the HMS path needs this step; for AdMob the method does nothing.
        if(adManager == "huawei") {
            // Initializing the HMS Ads SDK.
            HwAds.init(this.activity);
            mAdManagerInitialzed = true;
            // The interstitial is requested right after init, so it can be loaded by the time
            // displayAdInterstitial asks for it.
            loadAdInterstitial("YOUR_HUAWEI_INTERSTITIAL_ID");
            // setBannerVisible only acts on a change, so passing false then true makes the flag
            // end true whatever it was before; if it was already true, the banner is first torn
            // down and then rebuilt.
            setBannerVisible(false);
            setBannerVisible(true);
            // Posts one more rebuild, so the UI thread may tear down and recreate the banner twice
            // in a row here.
            updateAdBanner();
        }
    }

    private void updateAdBanner() {
        System.out.println("updateAdBanner() " + mBannerVisible + " / " + mAdViewBannerId);

        // Both branches follow the same two steps on the UI thread: remove any existing banner,
        // then build a new one if the conditions allow.
        if(adManager == "admob") {
            activity.runOnUiThread(new Runnable() {
                public void run() {
                    if (mAdMobAdViewBanner != null) {
                        if (mAdMobAdViewBanner == null) {
                            return;
                        }
                        System.out.println("hide banner pubs");
                        mAdMobAdViewBanner.setVisibility(View.GONE);
                        // The banner's parent is the RelativeLayout overlay added by
                        // addContentView, so removing that overlay from its own parent takes the
                        // whole banner off screen.
                        ViewGroup layout = (ViewGroup) mAdMobAdViewBanner.getParent();
                        ((ViewGroup) layout.getParent()).removeView(layout);
                        mAdMobAdViewBanner.destroy();
                        mAdMobAdViewBanner = null;
                        // Reporting 0 tells native code no screen space is taken while no banner
                        // exists; the load listener later reports the real height.
                        CppBindings.setAdBannerSize(0);
                    }

                    // Removing first and then checking means a change to false visibility or a
                    // null id leaves no banner at all, e.g. setAdBannerId(null) only tears down.
                    if (mBannerVisible && !CppBindings.isFeatureUnlocked("Store.adsDisabled") && mAdViewBannerId != null) {
                        mAdMobAdViewBanner = new AdView(activity);
                        RelativeLayout layout = new RelativeLayout(activity);

                        mAdMobAdViewBanner.setAdSize(AdSize.SMART_BANNER);
                        mAdMobAdViewBanner.setAdUnitId(mAdViewBannerId);

                        // The overlay fills the content area, and its gravity below pins the
                        // banner to the bottom centre on top of the existing views.
                        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT);

                        activity.addContentView(layout, params);

                        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
                        adRequestBuilder.addTestDevice("YOUR_TEST_DEVICE_ID");
                        mAdMobAdViewBanner.loadAd(adRequestBuilder.build());

                        // Add the AdView to the view hierarchy. The view will have no size
                        // until the ad is loaded.
                        layout.addView(mAdMobAdViewBanner);
                        layout.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
                        // bringToFront keeps the overlay above content views added earlier.
                        layout.bringToFront();

                        mAdMobAdViewBanner.setAdListener(new com.google.android.gms.ads.AdListener() {
                            public void onAdLoaded() {
                                System.out.println("onAdBannerLoaded");
                                mAdMobAdViewBanner.setVisibility(View.GONE);
                                mAdMobAdViewBanner.setVisibility(View.VISIBLE);
                                // A zero height means the view has not been measured yet, so the
                                // height SMART_BANNER would take on this screen is computed from
                                // the context instead.
                                if (mAdMobAdViewBanner.getHeight()==0) {
                                    CppBindings.setAdBannerSize(AdSize.SMART_BANNER.getHeightInPixels(mAdMobAdViewBanner.getContext()));
                                } else {
                                    CppBindings.setAdBannerSize(mAdMobAdViewBanner.getHeight());
                                }
                            }
                        });

                    }

                }
            });
        }
        if(adManager == "huawei") {
            // The check happens before posting, so an uninitialized HMS kit never reaches the UI
            // thread code.
            if (!mAdManagerInitialzed) {
                System.out.println("Cannot load huawei banner - HwAds not initialized");
                return;
            }
            System.out.println("Load huawei banner");
            activity.runOnUiThread(new Runnable() {
                public void run() {
                    System.out.println("runOnUiThread" + mBannerVisible);
                    if (mHuaweiAdViewBanner != null) {
                        System.out.println("mHuaweiAdViewBanner != null");
                        if (mHuaweiAdViewBanner == null) {
                            return;
                        }
                        System.out.println("hide banner pubs");
                        mHuaweiAdViewBanner.setVisibility(View.GONE);
                        ViewGroup layout = (ViewGroup) mHuaweiAdViewBanner.getParent();
                        ((ViewGroup) layout.getParent()).removeView(layout);
                        mHuaweiAdViewBanner.destroy();
                        mHuaweiAdViewBanner = null;
                        CppBindings.setAdBannerSize(0);
                    }

                    if (mBannerVisible && !CppBindings.isFeatureUnlocked("Store.adsDisabled") && mAdViewBannerId != null) {
                        System.out.println("Create banner " + mAdViewBannerId);
                        mHuaweiAdViewBanner = new BannerView(activity);
                        RelativeLayout layout = new RelativeLayout(activity);

                        // Set the bannerview size.
                        mHuaweiAdViewBanner.setBannerAdSize(BannerAdSize.BANNER_SIZE_360_57);
                        // The width is a fixed 900 pixels, whatever the screen density; height
                        // follows the ad content.
                        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(900, LinearLayout.LayoutParams.WRAP_CONTENT);
                        mHuaweiAdViewBanner.setLayoutParams(param);

                        // Set an ad ID.
                        mHuaweiAdViewBanner.setAdId(mAdViewBannerId);
                        mHuaweiAdViewBanner.setBackgroundColor(Color.GREEN);

                        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT);

                        activity.addContentView(layout, params);

                        AdParam adParam = new AdParam.Builder().build();
                        mHuaweiAdViewBanner.loadAd(adParam);

                        // Add the AdView to the view hierarchy. The view will have no size
                        // until the ad is loaded.
                        layout.addView(mHuaweiAdViewBanner);
                        layout.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
                        layout.bringToFront();

                        // The shared listener reads the mHuaweiAdViewBanner field when an ad
                        // loads, so it reports on whatever banner is current at that moment.
                        mHuaweiAdViewBanner.setAdListener(adBannerListener);
                    }

                }
            });
        }
    }

    public void setBannerVisible(boolean state) {
        System.out.println("setBannerVisible : " + state);
        // Repeated calls with the same value do not trigger a rebuild.
        if (mBannerVisible != state) {
            mBannerVisible = state;
            updateAdBanner();
        }
    }

    public void setAdBannerId(String id) {
        System.out.println("setAdBannerId for " + adManager + " / id : " + id);
        // The reference test skips equal references, and the null checks keep equals from being
        // called on null. Example: "a" then "a" does nothing; null then "a", or "a" then null,
        // stores the new id and rebuilds.
        if(mAdViewBannerId != id && (mAdViewBannerId == null || id == null || !mAdViewBannerId.equals(id))) {
            mAdViewBannerId = id;
            updateAdBanner();
        }
    }

    public void loadAdInterstitial(String interstitialId) {
        System.out.println("loadAdInterstitial for " + adManager + " / id : " + interstitialId);
        if(adManager == "admob") {
            try {
                activity.runOnUiThread(new Runnable() {
                    public void run() {
                        // This local activity, taken from the application singleton, shadows the
                        // field, so the ad is tied to whichever activity is current when the
                        // runnable runs.
                        HD3DActivity activity = SingletonQtApplication.getInstance().getCurrentActivity();

                        InterstitialAd interstitialAd = new InterstitialAd(activity);
                        interstitialAd.setAdUnitId(interstitialId);

                        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
                        adRequestBuilder.addTestDevice("YOUR_TEST_DEVICE_ID");
                        interstitialAd.loadAd(adRequestBuilder.build());

                        interstitialAd.setAdListener(new com.google.android.gms.ads.AdListener() {
                            public void onAdLoaded() {
                                System.out.println("on AdInterstitial Loaded");
                            }

                            public void onAdClosed() {
                                System.out.println("on AdInterstitial Closed");     // Called when when interstitial was closed after displaying
                                // Reloading on close puts a fresh ad under the same id, ready for
                                // the next displayAdInterstitial call.
                                loadAdInterstitial(interstitialId);
                            }

                            public void onAdFailedToLoad(int errorCode) {
                                System.out.println("on AdInterstitial Failed To Load - Error code : " + errorCode);
                            }

                            public void onAdOpened() {
                                System.out.println("on AdInterstitial Opened");
                            }

                        });
                        // The entry is stored right after loadAd is called, before it finishes
                        // loading, so displayAdInterstitial may find it not yet loaded.
                        mAdMobInterstitials.put(interstitialId, interstitialAd);
                    }
                });
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Unlike the AdMob branch, the HMS interstitial is created and loaded on the calling
        // thread.
        if(adManager == "huawei") {
            if (!mAdManagerInitialzed) {
                System.out.println("Cannot load huawei interstitial - HwAds not initialized");
                return;
            }

            // Creating an InterstitialAd object.
            com.huawei.hms.ads.InterstitialAd interstitialAd = new com.huawei.hms.ads.InterstitialAd(activity);

            // Assign an ad ID.
            interstitialAd.setAdId(interstitialId);
            // Stored before loading; any earlier ad under the same id is replaced.
            mHuaweiInterstitials.put(interstitialId, interstitialAd);

            // Set an AdListener for the InterstitialAd.
            mHuaweiAdListener = new AdListener() {
                @Override
                public void onAdLoaded() {
                    System.out.println("onAdLoaded");
                }

                @Override
                public void onAdFailed(int errorCode) {
                    System.out.println("InterstitialAd failed to load with error : " + errorCode);
                }

                @Override
                public void onAdClosed() {
                    // Load the interstitial ad again.
                    loadAdInterstitial(interstitialId);
                }

                @Override
                public void onAdClicked() {
                    System.out.println("onAdClicked");
                }

                @Override
                public void onAdLeave() {
                    System.out.println("onAdLeave");
                }

                @Override
                public void onAdOpened() {
                    System.out.println("onAdOpened");
                }

                @Override
                public void onAdImpression() {
                    System.out.println("onAdImpression");
                }
            };
            interstitialAd.setAdListener(mHuaweiAdListener);

            // Load an ad.
            interstitialAd.loadAd(new AdParam.Builder().build());

        }
    }

    public void displayAdInterstitial(String interstitialId) {
        System.out.println("displayAdInterstitial");

        if(adManager == "admob") {
            // AdMob ids that were never loaded are only logged; nothing is shown or requested.
            if(mAdMobInterstitials.containsKey(interstitialId)) {
                final InterstitialAd interstitialAd = mAdMobInterstitials.get(interstitialId);
                try {
                    activity.runOnUiThread(new Runnable() {
                        public void run() {
                            // An ad that is still loading or failed is replaced by a fresh request
                            // instead of being shown, so a later call may succeed.
                            if (interstitialAd != null && interstitialAd.isLoaded()) {
                                interstitialAd.show();
                            } else {
                                loadAdInterstitial(interstitialId);
                            }
                        }
                    });

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            else {
                System.out.println("Interstitial ID '" + interstitialId + "' not loaded / Call 'loadAdInterstitial' method");
            }
        }
        if(adManager == "huawei") {

            if (!mAdManagerInitialzed) {
                System.out.println("Cannot display huawei interstitial - HwAds not initialized");
                return;
            }

            // Unknown HMS ids are ignored silently, and a not-yet-loaded ad is not reloaded here;
            // only onAdClosed triggers a reload.
            if(mHuaweiInterstitials.containsKey(interstitialId)) {
                com.huawei.hms.ads.InterstitialAd ad = mHuaweiInterstitials.get(interstitialId);
                if (ad != null && ad.isLoaded()) {
                    ad.show(activity);
                } else {
                    System.out.println("Huawei error - Ad did not load");
                }
            }
        }
    }

    /**
     * Used only for HMS banners, created once with the manager and attached to every banner that
     * updateAdBanner builds.
     */
    private AdListener adBannerListener = new AdListener() {
        @Override
        public void onAdLoaded() {
            // Called when an ad is loaded successfully.
            System.out.println("onAdBannerLoaded");
            mHuaweiAdViewBanner.setVisibility(View.GONE);
            mHuaweiAdViewBanner.setVisibility(View.VISIBLE);
            System.out.println("Banner Size : " + mHuaweiAdViewBanner.getHeight());
            // When the view reports no height yet, a fixed 100 is sent to native code in its
            // place.
            if(mHuaweiAdViewBanner.getHeight()==0) {
                CppBindings.setAdBannerSize(100); // TODO: REAL VALUE
            }
            else {
                CppBindings.setAdBannerSize(mHuaweiAdViewBanner.getHeight());
            }
        }

        @Override
        public void onAdFailed(int errorCode) {
            // Called when an ad fails to be loaded.
            System.out.println("AdBanner failed to load with error : " + errorCode);
        }

        @Override
        public void onAdOpened() {
            // Called when an ad is opened.
            System.out.println("AdBanner opened ");
        }

        @Override
        public void onAdClicked() {
            // Called when an ad is clicked.
            System.out.println("AdBanner clicked");
        }

        @Override
        public void onAdLeave() {
            // Called when an ad leaves an app.
            System.out.println("AdBanner Leave");
        }

        @Override
        public void onAdClosed() {
            // Called when an ad is closed.
            System.out.println("AdBanner closed");
        }
    };

    public void resume() {
        if(adManager == "admob") {
            //Resume your banner
            if (mAdMobAdViewBanner != null) {
                mAdMobAdViewBanner.resume();
            }
        }
        if(adManager == "huawei") {
            // Lifecycle calls on the HMS path are ignored until initAdManager has run.
            if (!mAdManagerInitialzed) {
                System.out.println("Cannot resume huawei banner - HwAds not initialized");
                return;
            }
            //Resume your banner
            if (mHuaweiAdViewBanner != null) {
                mHuaweiAdViewBanner.resume();
            }
        }
    }

    public void pause() {
        if(adManager == "admob") {
            //Pause your banner
            if(mAdMobAdViewBanner != null) {
                mAdMobAdViewBanner.pause();
            }
        }
        if(adManager == "huawei") {
            if (!mAdManagerInitialzed) {
                System.out.println("Cannot pause huawei banner - HwAds not initialized");
                return;
            }
            //Pause your banner
            if(mHuaweiAdViewBanner != null) {
                mHuaweiAdViewBanner.pause();
            }
        }
    }

    /**
     * Only the view itself is destroyed; the banner field keeps its reference and the overlay
     * layout stays in place.
     */
    public void destroy() {
        if(adManager == "admob") {
            //Destroy your banner
            if (mAdMobAdViewBanner != null) {
                mAdMobAdViewBanner.destroy();
            }
        }
        if(adManager == "huawei") {
            if (!mAdManagerInitialzed) {
                System.out.println("Cannot destroy huawei banner - HwAds not initialized");
                return;
            }
            //Destroy your banner
            if (mHuaweiAdViewBanner != null) {
                mHuaweiAdViewBanner.destroy();
            }
        }
    }

    Boolean testSwith = true;

    /**
     * Host activity, set once in the constructor; banner overlays are added to it and all banner
     * view work runs on its UI thread.
     */
    HD3DActivity activity;
}
