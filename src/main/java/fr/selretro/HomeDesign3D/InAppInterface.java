/*
 * Connects the app's purchase features to one of three stores, Google Play Billing, Amazon
 * Appstore IAP (v1 or v2 API) or Huawei HMS IAP, chosen by the marketPlace string set in
 * initializeInAppBillingService. The public entry points checkStoreAvailable, getInAppInfo,
 * buyInApp, restoreInApps and resetInApps each branch on marketPlace and only start asynchronous
 * store requests. Results come back through the listener callbacks that this class implements.
 * Those callbacks fill the shared static inAppInfos cache and report to native code through
 * CppBindings: availability, data-changed, unlock and activity-finished notifications. The Google
 * branch also keeps a billing client, a cache of SkuDetails and a reconnect delay that backs off
 * exponentially.
 */
package fr.selretro.HomeDesign3D;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.IntentSender;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.amazon.device.iap.PurchasingListener;
import com.amazon.device.iap.PurchasingService;
import com.amazon.device.iap.model.FulfillmentResult;
import com.amazon.device.iap.model.Product;
import com.amazon.device.iap.model.ProductDataResponse;
import com.amazon.device.iap.model.UserDataResponse;
import com.amazon.inapp.purchasing.BasePurchasingObserver;
import com.amazon.inapp.purchasing.GetUserIdResponse;
import com.amazon.inapp.purchasing.Item;
import com.amazon.inapp.purchasing.ItemDataResponse;
import com.amazon.inapp.purchasing.Offset;
import com.amazon.inapp.purchasing.PurchaseResponse;
import com.amazon.inapp.purchasing.PurchaseUpdatesResponse;
import com.amazon.inapp.purchasing.PurchasingManager;
import com.amazon.inapp.purchasing.Receipt;
import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.iap.Iap;
import com.huawei.hms.iap.IapApiException;
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseReq;
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseResult;
import com.huawei.hms.iap.entity.InAppPurchaseData;
import com.huawei.hms.iap.entity.ProductInfo;
import com.huawei.hms.iap.entity.ProductInfoReq;
import com.huawei.hms.iap.entity.ProductInfoResult;
import com.huawei.hms.iap.entity.PurchaseIntentReq;
import com.huawei.hms.iap.entity.PurchaseIntentResult;
import com.huawei.hms.support.api.client.Status;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

// for in app on android
public class InAppInterface extends BasePurchasingObserver implements PurchasingListener, BillingClientStateListener, PurchasesUpdatedListener, SkuDetailsResponseListener
{
    public static final String huaweiPublicKey = "MIIBojANBgkqhkiG9w0BAQEFAAOCAY8AMIIBigKCAYEAigEBSkFY4OJ9T1G8lLqikjge7KPUsi83c+2Qs7jLPUxsshYrXHrweOhz7VzTUtbfQDPo974WwOrvE9z+lZVL1pgEL65mCn7bbQ6MaPIPY0GG58w1KmYuRhwO2yhavw2YXnLFvNePHdMTPOSz8AWb+JkDwN/Ay76Zxdpj3AryX+oPMNxiapdXGjPri7YqkBuRV9hwkvtNbGEnBJboYzmQ+iHLRtyX9O7KozWrNSzOc/xgKG36DNlLwvnZ+QmvdIa6O7AZhIgKsbAmR062klvtk6jHsHdg+K75P6trlwvq++dkVHVrkklRdvQEzQDoFvxfNVj7rC/PLwVacIWway5/I3K689+YC9LnOe90QyyHNz9/S0cSQiRAoPDb129xMVgMqHWOCo5PRk9nICy/NGn3jBZshthOqaBmMJ7XdL5gWklde5qwQye3cwihVsLcMa1CoKV3nlwcFtiKAPYUkTf/0LB+Vg+sYscMzjJmePjsV7CPECMX0r5gHKTU3BlYFwA/AgMBAAE=";

    // public parameters //
    static final Map<String, JSONObject > inAppInfos = new HashMap<String, JSONObject>();
    /**
     * Selects which store every public method talks to; any value other than the three listed
     * makes those methods do nothing apart from logging.
     */
    public String marketPlace = "amazon"; // googlePlay, amazon, or huawei

    // amazon parameters //
    static String amazonInAppVersion = "v2" ; // on Amazon you can use in app version v1 or v2
    /**
     * Set only by a successful v2 user-data response and cleared to null by any other status;
     * nothing else in this class reads it.
     */
    private String amazonUserId = null;
    private String amazonMarketplace = null;

    // huawei parameters //
    public static final int HUAWEI_REQ_CODE_BUY = 6666;
    /**
     * Log tag used only by the Huawei consume path; every other message goes through
     * logInAppPurchase.
     */
    public static final String TAG_HUAWEI = "Huawei";
    /**
     * Remembers the SKU of the most recent Huawei purchase started by buyInApp, so code outside
     * this method can tell which item the payment screen was for.
     */
    public String mHuaweiSelectedInApp = "";
    private String currentUserID = null;

    // google parameters //
    private BillingClient mGoogleBillingClient;
    /**
     * Current wait before the next Google reconnect attempt. Each retry doubles it, and a
     * successful setup resets it to the start value.
     */
    private long mGoogleReconnectMilliseconds = GOOGLE_RECONNECT_TIMER_START_MILLISECONDS;
    /**
     * True only between a successful billing setup and the next disconnect. checkStoreAvailable
     * reports it to native code without reconnecting.
     */
    private boolean mGoogleBillingSetupComplete = false;
    private static final long GOOGLE_RECONNECT_TIMER_START_MILLISECONDS = 1 * 1000L;
    private static final long GOOGLE_RECONNECT_TIMER_MAX_TIME_MILLISECONDS = 15 * 60 * 1000L;
    static boolean smLogInAppPurchase = true;

    /**
     * Posts reconnect attempts on the main thread, so the billing client is always restarted from
     * the UI looper whatever thread reported the failure.
     */
    private static final Handler mGoogleHandler = new Handler(Looper.getMainLooper());
    /**
     * SKU to SkuDetails cache filled by onSkuDetailsResponse. buyInApp needs an entry here, so a
     * Google product request for that SKU must have succeeded before a purchase.
     */
    private static final Map<String, SkuDetails> mGoogleInAppSkuDetails = new HashMap<>();

    // **************
    // ***************
    // Set Up
    // ***************
    // **************

    private static InAppInterface mInstance = null;
    /**
     * Returns the most recently constructed instance, or null before any construction; each
     * constructor call replaces it.
     */
    public static InAppInterface getInstance() { return mInstance; }
    public InAppInterface(Activity pActivity)
    {
        // The activity is passed to the v1 Amazon observer base class, which needs a context for
        // its callbacks.
        super(pActivity);
        mInstance = this;
    }
    /**
     * Logs at error level so messages show under default log filters. The tag carries the current
     * marketPlace, and the static flag turns all output off.
     */
    public void logInAppPurchase(String pLogTxt)
    {
        if (smLogInAppPurchase) Log.e( "HD3D store " + marketPlace, pLogTxt );
    }


    /**
     * Must run before the other public methods, because it fixes marketPlace and registers the
     * listeners through which all results arrive. Calling it again for Google does nothing while a
     * client exists. Huawei needs no setup here, since each request creates its own IAP client.
     */
    public void initializeInAppBillingService(String pMarketPlace)
    {
        marketPlace = pMarketPlace;
        logInAppPurchase("initializeInAppBillingService : " + marketPlace);
        if (marketPlace.equals( "googlePlay" ))
        {
            if (mGoogleBillingClient == null)
            {
                // enablePendingPurchases lets Google report PENDING purchases, which
                // processPurchaseList skips until they become PURCHASED. The listener set here
                // routes purchase results to onPurchasesUpdated.
                mGoogleBillingClient = BillingClient.newBuilder(SingletonQtApplication.getInstance().getCurrentActivity()).setListener(this).enablePendingPurchases().build();
                // Setup is asynchronous: onBillingSetupFinished receives the result, and only then
                // does mGoogleBillingSetupComplete become true and restoreInApps run.
                mGoogleBillingClient.startConnection( this);
            }
        }
        else if (marketPlace.equals( "amazon" ))
        {
            logInAppPurchase("In App Amazon " + amazonInAppVersion);
            // Only one Amazon API is registered. The v2 listener receives the
            // com.amazon.device.iap callbacks, and the v1 observer receives the GetUserId,
            // ItemData and PurchaseResponse callbacks.
            if( amazonInAppVersion.equals( "v2" ) )
            {
                logInAppPurchase("Amazon PurchasingService.registerListener");
                PurchasingService.registerListener( SingletonQtApplication.getInstance().getCurrentActivity().getApplicationContext(), this );
                logInAppPurchase("IS_SANDBOX_MODE:" + PurchasingService.IS_SANDBOX_MODE );
            }

            else if( amazonInAppVersion.equals( "v1" ) )
            {
                logInAppPurchase("Amazon PurchasingManager.registerObserver");
                PurchasingManager.registerObserver( this );
            }
            else
                logInAppPurchase("Error Amazon in app version not implemented");
        }


    }

    // **************
    // ***************
    // InApp Request
    // ***************
    // **************

    public void startHuaweiProductRequest( String pProductId )
    {
        // Doubles as the Huawei availability check: a successful product lookup marks the store
        // available and a failure marks it unavailable, so both paths end with
        // storeAvailableJustChecked.
        logInAppPurchase("startHuaweiProductRequest " + pProductId);

        Task<ProductInfoResult> task = Iap.getIapClient(SingletonQtApplication.getInstance().getCurrentActivity()).obtainProductInfo(createProductInfoReqHuawei( pProductId ) );
        task.addOnSuccessListener(new OnSuccessListener<ProductInfoResult>() {
            @Override
            public void onSuccess(ProductInfoResult result) {
                System.out.println("Huawei Request success");
                try {
                    // Each product overwrites any cached entry for its ID, unlike the Amazon
                    // handlers, which add only unknown SKUs.
                    List<ProductInfo> productList = result.getProductInfoList();
                    JSONObject jsonObj;
                    for (ProductInfo product : productList) {
                        logInAppPurchase(product.getProductName());
                        logInAppPurchase(product.getPrice());
                        logInAppPurchase(product.getProductDesc());
                        logInAppPurchase(product.getProductId());
                        jsonObj = new JSONObject();
                        jsonObj.put("title", product.getProductName());
                        jsonObj.put("price", product.getPrice());
                        jsonObj.put("description", product.getProductDesc());
                        jsonObj.put("productId", product.getProductId());
                        inAppInfos.put(product.getProductId(), jsonObj);
                    }
                } catch (Exception lError) {
                    logInAppPurchase("Huawei product info result error : " + lError );
                }
                // Runs even if building the JSON threw partway, so a lookup whose result
                // processing failed still reports the store as available.
                CppBindings.storeInAppDatasChanged();
                CppBindings.setStoreAvailable( 1 );
                CppBindings.storeAvailableJustChecked();
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                logInAppPurchase("Huawei Request failure : " + e.getMessage() );
                CppBindings.setStoreAvailable( 0 );
                CppBindings.storeAvailableJustChecked();
                if (e instanceof IapApiException) {
                    int returnCode = ((IapApiException) e).getStatusCode();
                    // This status code gets a sign-in message; any other IAP status shows the
                    // exception message, and exceptions of other types show a generic text.
                    if (returnCode == 60050) {
                        Toast.makeText(SingletonQtApplication.getInstance().getCurrentActivity(),
                                "Please sign in to the app with a HUAWEI ID.", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(SingletonQtApplication.getInstance().getCurrentActivity(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(SingletonQtApplication.getInstance().getCurrentActivity(), "error", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Create the ProductInfo request object.
     * ProductInfo request object
     */
    private ProductInfoReq createProductInfoReqHuawei(String pProductId) {
        // Asks for exactly one product, with the same price type 1 that buyInApp passes to
        // gotoPay, so lookups and purchases use the same product kind.
        ProductInfoReq req = new ProductInfoReq();
        req.setPriceType(1);
        ArrayList<String> productIds = new ArrayList<>();
        productIds.add(pProductId);
        req.setProductIds(productIds);
        return req;
    }

    private void gotoPay( Activity pActivity, String pProductId, int pPriceType )
    {
        logInAppPurchase("call createPurchaseIntent");
        // Creating the intent only prepares the payment. The store screen appears only when the
        // returned status has a resolution to start.
        Task<PurchaseIntentResult> task = Iap.getIapClient(pActivity).createPurchaseIntent(createPurchaseIntentReq( pPriceType, pProductId ));
        task.addOnSuccessListener(new OnSuccessListener<PurchaseIntentResult>() {
            @Override
            public void onSuccess(PurchaseIntentResult result) {
                logInAppPurchase("createPurchaseIntent, onSuccess");
                if( result == null )
                    logInAppPurchase("result is null");
                else
                {
                    Status status = result.getStatus();
                    if (status == null)
                    {
                        logInAppPurchase("status is null");
                    }
                    else
                    {
                        logInAppPurchase("status.hasResolution()" + status.hasResolution() );
                        if (status.hasResolution())
                        {
                            try {
                                logInAppPurchase("status.startResolutionForResult(activity" + status.hasResolution() );
                                // Opens the Huawei payment screen for result under
                                // HUAWEI_REQ_CODE_BUY. The purchase outcome is delivered to the
                                // activity, not to this listener.
                                status.startResolutionForResult(pActivity, HUAWEI_REQ_CODE_BUY);
                            } catch (IntentSender.SendIntentException exp) {
                                logInAppPurchase("Error : " + exp.getMessage() );
                            }
                        }
                        else
                        {
                            logInAppPurchase("intent is null");
                        }
                    }
                }
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                logInAppPurchase("createPurchaseIntent, onFailure");
                logInAppPurchase("Message : " + e.getMessage() );
                logInAppPurchase("Error : " + e);
                if (e instanceof IapApiException) {
                    int returnCode = ((IapApiException) e).getStatusCode();
                    logInAppPurchase("createPurchaseIntent, returnCode: " + returnCode);

                }
                // Any failure to create the intent also flips the store to unavailable, so native
                // code can disable purchasing after one failed attempt.
                Toast.makeText(SingletonQtApplication.getInstance().getCurrentActivity(), 
                    "Error, be sure you have installed AppGallery and HMS Core", Toast.LENGTH_SHORT).show();
                CppBindings.setStoreAvailable( 0 );
                CppBindings.storeAvailableJustChecked();
            }
        });
    }

    /*
     * Create request object of  createPurchaseIntentReq
     */
    private PurchaseIntentReq createPurchaseIntentReq(int pPriceType, String pProductId) {
        // The product ID and price type come straight from gotoPay. The developer payload is a
        // fixed string.
        PurchaseIntentReq req = new PurchaseIntentReq();
        req.setProductId( pProductId );
        req.setPriceType( pPriceType);
        req.setDeveloperPayload("test");
        return req;
    }

    void consumeHuaweiOwnedPurchase(final Context context, String inAppPurchaseData) {
        // Consuming a Huawei purchase takes the JSON purchase data returned by the store, not a
        // product ID; the token is extracted from it in createConsumeOwnedPurchaseReq.
        Log.i(TAG_HUAWEI, "call consumeHuaweiOwnedPurchase '" + inAppPurchaseData + "'");

        // createConsumeOwnedPurchaseReq: Construct request parameters for consumption.
        Task<ConsumeOwnedPurchaseResult> task = Iap.getIapClient(context).consumeOwnedPurchase(createConsumeOwnedPurchaseReq(inAppPurchaseData));

        // Asynchronous callback processing.
        task.addOnSuccessListener(new OnSuccessListener<ConsumeOwnedPurchaseResult>() {
            @Override
            public void onSuccess(ConsumeOwnedPurchaseResult result) {
                // Process the result returned after the purchased product is consumed successfully.
                Log.i(TAG_HUAWEI, "consumeHuaweiOwnedPurchase success");
                // Success and failure only show messages; neither callback notifies native code or
                // changes cached data.
                Toast.makeText(context, "Pay success, and the product has been delivered", Toast.LENGTH_SHORT).show();
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                // Process exceptions in asynchronous mode.
                logInAppPurchase(e.getMessage());
                Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
                if (e instanceof IapApiException) {
                    int returnCode = ((IapApiException) e).getStatusCode();
                    logInAppPurchase("consumeHuaweiOwnedPurchase fail, returnCode: " + returnCode);
                }
            }
        });
    }

    /**
     * Call createConsumeOwnedPurchaseReq to construct a request for consuming the purchased product.
     * return ConsumeOwnedPurchaseReq object.
     */
    ConsumeOwnedPurchaseReq createConsumeOwnedPurchaseReq(String inAppPurchaseData) {
        // If the data is not valid JSON the exception is logged and the request is still returned,
        // without a purchase token.
        ConsumeOwnedPurchaseReq req = new ConsumeOwnedPurchaseReq();

        // Parse purchaseToken from InappPurchaseData in json format.
        try {
            InAppPurchaseData inAppPurchaseDataBean = new InAppPurchaseData(inAppPurchaseData);
            req.setPurchaseToken(inAppPurchaseDataBean.getPurchaseToken());
        } catch (JSONException e) {
            logInAppPurchase("createConsumeOwnedPurchaseReq JSONExeption");
        }

        return req;
    }




    // **************
    // ***************
    // Check Store Availability
    // ***************
    // **************
    // check store availability for purchases operations
    public void checkStoreAvailable()
    {
        // Only Google answers synchronously, from the cached setup flag. Amazon answers later in
        // onUserDataResponse (v2) or onGetUserIdResponse (v1). Huawei answers in the product
        // request callbacks, using the first in-app name supplied by native code.
        if( marketPlace.equals( "googlePlay" ) )
        {
            CppBindings.setStoreAvailable(mGoogleBillingSetupComplete ? 1 : 0);
            logInAppPurchase("checkStoreAvailable " + mGoogleBillingSetupComplete );
            CppBindings.storeAvailableJustChecked();
        }
        else if( marketPlace.equals( "amazon" ) )
        {
            if( amazonInAppVersion.equals( "v2" ) )
            {
                logInAppPurchase("PurchasingService.getUserData");
                PurchasingService.getUserData();
            }
            else
            {
                logInAppPurchase("PurchasingManager.initiateGetUserIdRequest");
                PurchasingManager.initiateGetUserIdRequest();
            }
        }
        else if( marketPlace.equals( "huawei" ) )
        {
            startHuaweiProductRequest( CppBindings.getFirstInAppName() );
        }
    }

    // **************
    // ***************
    // Amazon specific delegates
    // ***************
    // **************


    @Override
    public void onSdkAvailable(boolean isSandboxMode)
    {
        // Only logs; availability is decided by the user-data responses.
        logInAppPurchase("onSdkAvailable : " + isSandboxMode);
    }

    /**
     * Provides the user ID for an Amazon user who is signed in on the device.
     *
     * This call is triggered in your app by a call to
     * PurchasingManager.initiateGetUserIdRequest(). On success the stored user ID
     * is updated and previous purchases are requested.
     *
     * @param response
     *            - contains the user ID (if available) and status of the request
     */
    @Override
    public void onGetUserIdResponse(final GetUserIdResponse response)
    {
        // v1 availability answer. Success also starts a full purchase-history request from
        // Offset.BEGINNING, so owned items are unlocked through onPurchaseUpdatesResponse without
        // an explicit restore.
        logInAppPurchase("onGetUserIdResponse response : " + response);
        if (response.getUserIdRequestStatus() == GetUserIdResponse.GetUserIdRequestStatus.SUCCESSFUL)
        {
            currentUserID = response.getUserId();
            PurchasingManager.initiatePurchaseUpdatesRequest(Offset.BEGINNING);
            CppBindings.setStoreAvailable( 1 );
        }
        else
        {
            logInAppPurchase("onGetUserIdResponse error");
            CppBindings.setStoreAvailable( 0 );
        }
        CppBindings.storeAvailableJustChecked();
    }

    /**
     * Provides SKU-specific information retrieved from Amazon Appstore.
     *
     * This call is triggered in your app by a call to
     * PurchasingManager.initiateItemDataRequest() and provides metadata on the set
     * of items specified in the call to initiateItemDataRequest(). Data is provided
     * only in the case of a successful request. Any items that could not be looked
     * up based on their respective SKUs will be returned by subsequent calls to
     * getUnavailableSkus() on the response object.
     *
     * @param response
     *            - contains the request ID and status of the request, along with
     *            item data
     */
    @Override
    public void onItemDataResponse(final ItemDataResponse response)
    {
        // v1 answer to getInAppInfoRequest. Each SKU not yet cached gets a title, price and
        // description entry, and native code is notified once per new entry. Cached SKUs keep
        // their old data.
        logInAppPurchase("onItemDataResponse response : " + response);
        final Map<String, Item> itemData;
        switch (response.getItemDataRequestStatus())
        {
            // The status with unavailable SKUs logs them and then falls through into SUCCESSFUL,
            // so the SKUs that were found are still cached.
            case SUCCESSFUL_WITH_UNAVAILABLE_SKUS:
                // Skus that weren't looked up can be found here:
                final Set<String> unavailableSkus = response.getUnavailableSkus();
                for (final String s : unavailableSkus)
                    logInAppPurchase("Unavailable SKU:" + s);
            case SUCCESSFUL:
                JSONObject jsonObj;
                try {
                    itemData = response.getItemData();
                    String keyStr;
                    for (Iterator<String> it = itemData.keySet().iterator(); it.hasNext();)
                    {
                        keyStr = it.next();
                        final Item item = itemData.get(keyStr);
                        if( inAppInfos.get(item.getSku()) == null )
                        {
                            jsonObj = new JSONObject();
                            jsonObj.put( "title", item.getTitle() );
                            jsonObj.put( "price", item.getPrice() );
                            jsonObj.put( "description", item.getDescription() );
                            inAppInfos.put( item.getSku(), jsonObj );
                            CppBindings.storeInAppDatasChanged();
                        }
                    }
                } catch (Exception lError) {
                    logInAppPurchase("Error : " + lError );
                }
                break;
            case FAILED:
                logInAppPurchase("ItemDataRequestStatus: FAILED");
                break;
        }
    }

    /**
     * Provides the result of a purchase request.
     *
     * This call is triggered in your app by a call to
     * PurchasingManager.initiatePurchaseRequest(). On success the purchased SKU
     * is unlocked.
     *
     * @param response
     *            - contains the status of the request, along with the receipt
     */
    @Override
    public void onPurchaseResponse(final PurchaseResponse response)
    {
        // v1 purchase result. Only a SUCCESSFUL status unlocks the receipt's SKU and logs the
        // analytics event. Every status, including failures, ends with storeActivityJustFinished
        // so native code can close its purchase UI.
        logInAppPurchase("onPurchaseResponse response : " + response);
        if (response.getPurchaseRequestStatus() == PurchaseResponse.PurchaseRequestStatus.SUCCESSFUL)
        {
            final Receipt receipt = response.getReceipt();
            receipt.getItemType();
            final String theSku = receipt.getSku();
            receipt.getPurchaseToken();

            PlatformSpecifications.analyticsLogEvent("Shop_Buy_inapp_ID", new String[]{"inapp_id", theSku}, 0);
            
            CppBindings.unlockInApp( theSku );
        }
        CppBindings.storeActivityJustFinished();
    }

    /**
     * Provides purchase data for items the user has previously purchased.
     *
     * This call is triggered in your app by a call to
     * PurchasingManager.initiatePurchaseUpdatesRequest(). Receipts are provided
     * only in the case of a successful request.
     *
     * @param response
     *            - contains the status of the request, along with the current
     *            receipts
     */
    @Override
    public void onPurchaseUpdatesResponse(final PurchaseUpdatesResponse response)
    {
        // v1 restore result. Every receipt's SKU is unlocked with no check for cancellation, and a
        // FAILED status is ignored without touching availability.
        logInAppPurchase("onPurchaseUpdatesResponse response : " + response);
        switch (response.getPurchaseUpdatesRequestStatus())
        {
            case SUCCESSFUL:
                final Set<Receipt> receipts = response.getReceipts();
                for (final Receipt receipt : receipts) 
                    CppBindings.unlockInApp( receipt.getSku() );
                break;
            case FAILED:
                break;
        }
    }

    // ***************
    // v2 API for amazon only
    // ***************

    @Override
    public void onUserDataResponse(final UserDataResponse response)
    {
        // v2 availability answer to PurchasingService.getUserData. Only SUCCESSFUL stores the user
        // data and marks the store available. Every other status clears both Amazon fields and
        // marks it unavailable, and all statuses then report the check as done.
        logInAppPurchase("onUserDataResponse : " + response);
        final UserDataResponse.RequestStatus status = response.getRequestStatus();
        switch (status) {
            case SUCCESSFUL:
                logInAppPurchase("onUserDataResponse() SUCCESSFUL");
                amazonUserId = response.getUserData().getUserId();
                amazonMarketplace = response.getUserData().getMarketplace();
                CppBindings.setStoreAvailable( 1 );
                break;

            case FAILED:
                logInAppPurchase("onUserDataResponse() FAILED");
                amazonUserId = null;
                amazonMarketplace = null;
                CppBindings.setStoreAvailable( 0 );
                break;

            case NOT_SUPPORTED:
                logInAppPurchase("onUserDataResponse() NOT_SUPPORTED");
                amazonUserId = null;
                amazonMarketplace = null;
                CppBindings.setStoreAvailable( 0 );
                break;

            default:
                amazonUserId = null;
                amazonMarketplace = null;
                CppBindings.setStoreAvailable( 0 );
                break;

        }
        CppBindings.storeAvailableJustChecked();
    }

    /**
     * v2 answer to getProductData. It caches only SKUs not yet in inAppInfos, with no productId
     * key, unlike the Google and Huawei entries. FAILED and NOT_SUPPORTED mark the store
     * unavailable without calling storeAvailableJustChecked.
     */
    @Override
    public void onProductDataResponse(final ProductDataResponse response) {
        logInAppPurchase("onProductDataResponse : " + response);
        final ProductDataResponse.RequestStatus status = response.getRequestStatus();
        final Map<String, Product> productData;
        switch (status) {
            case SUCCESSFUL:
                JSONObject jsonObj;
                productData = response.getProductData();
                try {
                    String keyStr;
                    for (Iterator<String> it = productData.keySet().iterator(); it.hasNext();)
                    {
                        keyStr = it.next();
                        final Product item = productData.get(keyStr);
                        if( inAppInfos.get(item.getSku()) == null )
                        {
                            jsonObj = new JSONObject();
                            jsonObj.put( "title", item.getTitle() );
                            jsonObj.put( "price", item.getPrice() );
                            jsonObj.put( "description", item.getDescription() );
                            inAppInfos.put( item.getSku(), jsonObj );
                            CppBindings.storeInAppDatasChanged();
                        }
                    }
                } catch (Exception lError) {
                    logInAppPurchase("Error : " + lError );
                }

                break;

            case FAILED:
            case NOT_SUPPORTED:
                logInAppPurchase("onProductDataResponse Error : " + status);
                CppBindings.setStoreAvailable( 0 );
                break;
            default:
                break;
        }
    }

    /**
     * v2 purchase result. A successful receipt that is not canceled is unlocked first and then
     * reported as FULFILLED. Other statuses unlock nothing. Every path ends with
     * storeActivityJustFinished.
     */
    @Override
    public void onPurchaseResponse(final com.amazon.device.iap.model.PurchaseResponse response)
    {
        logInAppPurchase("onPurchaseResponse : " + response);
        final com.amazon.device.iap.model.PurchaseResponse.RequestStatus status = response.getRequestStatus();
        String sku;

        switch (status) {
            case SUCCESSFUL:
                logInAppPurchase("onPurchaseResponse() SUCCESSFUL");
                final boolean isCanceled = response.getReceipt().isCanceled();
                if (!isCanceled) {
                    sku = response.getReceipt().getSku();
                    PlatformSpecifications.analyticsLogEvent("Shop_Buy_inapp_ID", new String[]{"inapp_id", sku}, 0);
                    CppBindings.unlockInApp( sku );
                    // Fulfillment is sent only after unlockInApp returns, so the store is told the
                    // item was delivered once native code has it.
                    PurchasingService.notifyFulfillment(response.getReceipt().getReceiptId(), FulfillmentResult.FULFILLED);
                }
                break;

            case FAILED:
                break;

            case INVALID_SKU:
                break;

            case ALREADY_PURCHASED:
                logInAppPurchase("onPurchaseResponse() ALREADY_PURCHASED");
                // This branch shows a dialog and does not unlock the SKU; owned items are unlocked
                // only through restoreInApps and onPurchaseUpdatesResponse.
                AlertDialog lAlertDialog = new AlertDialog.Builder(SingletonQtApplication.getInstance().getCurrentActivity()).create();
                lAlertDialog.setTitle( "Already purchased" );
                lAlertDialog.setMessage( "Already purchased, but restore was not called, can't unlock" );
                lAlertDialog.show();
                break;

            case NOT_SUPPORTED:
                break;
        }
        CppBindings.storeActivityJustFinished();
    }

    /**
     * v2 restore result from getPurchaseUpdates. Each receipt that is not canceled is unlocked and
     * marked FULFILLED, and canceled receipts are skipped. A failure marks the store unavailable.
     */
    @Override
    public void onPurchaseUpdatesResponse(final com.amazon.device.iap.model.PurchaseUpdatesResponse response)
    {
        logInAppPurchase("onPurchaseUpdatesResponse : " + response);
        final com.amazon.device.iap.model.PurchaseUpdatesResponse.RequestStatus status = response.getRequestStatus();
        switch (status)
        {
            case SUCCESSFUL:
                final Set<com.amazon.device.iap.model.Receipt> receipts = response.getReceipts();
                for (final com.amazon.device.iap.model.Receipt receipt2 : receipts) {
                    final boolean isCanceled = receipt2.isCanceled();
                    if (!isCanceled) {
                        CppBindings.unlockInApp( receipt2.getSku() );
                        PurchasingService.notifyFulfillment(receipt2.getReceiptId(), FulfillmentResult.FULFILLED);
                    }
                }
                break;

            case FAILED:
            case NOT_SUPPORTED:
                logInAppPurchase("onPurchaseUpdatesResponse FAILED ");
                CppBindings.setStoreAvailable( 0 );
                break;
        }
    }

    // ***************
    // END amazon
    // ***************


    // ***************
    // google
    // ***************

    @Override
    public void onPurchasesUpdated(@NonNull BillingResult pBillingResult, @Nullable List<Purchase> pPurchases)
    {
        // Called before the status checks, so native code learns that the purchase UI closed on
        // success, cancel, already-owned and error alike.
        CppBindings.setStoreActivityJustFinished();
        // A purchase list is processed only when the status is OK and the list is non-null;
        // already-owned items are only logged here and are unlocked through restoreInApps.
        if (pBillingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && pPurchases != null)
        {
            logInAppPurchase("GooglePlay onPurchasesUpdated OK "+ pBillingResult.getResponseCode());
            processPurchaseList(pPurchases );
        }
        else if (pBillingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED)
        {
            logInAppPurchase("GooglePlay onPurchasesUpdated USER_CANCELED "+ pBillingResult.getResponseCode());
        }
        else if (pBillingResult.getResponseCode() == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED)
        {
            logInAppPurchase("GooglePlay onPurchasesUpdated ITEM_ALREADY_OWNED "+ pBillingResult.getResponseCode());
        }
        else if (pBillingResult.getResponseCode() == BillingClient.BillingResponseCode.DEVELOPER_ERROR)
        {
            logInAppPurchase("GooglePlay onPurchasesUpdated DEVELOPER_ERROR "+ pBillingResult.getResponseCode());
            logInAppPurchase("Developer error means that Google Play does not recognize the configuration. If you are just getting started, make sure you have configured the application correctly in the Google Play Console. The SKU product ID must match and the APK you are using must be signed with release keys.");
        }
        else
        {
            logInAppPurchase("GooglePlay onPurchasesUpdated error "+ pBillingResult.getResponseCode() + " " + pBillingResult.getDebugMessage());
        }
    }

    /**
     * Shared by new purchases and restore: each PURCHASED entry unlocks every SKU it holds and
     * logs the analytics event, so restoring also sends purchase events. PENDING and any other
     * state unlock nothing until a later update reports PURCHASED.
     */
    private void processPurchaseList(List<Purchase> pPurchases) {
        for (final Purchase purchase : pPurchases)
        {
            switch (purchase.getPurchaseState())
            {
                case Purchase.PurchaseState.PURCHASED:
                    for (String sku : purchase.getSkus()) {
                        PlatformSpecifications.analyticsLogEvent("Shop_Buy_inapp_ID", new String[]{"inapp_id", sku}, 0);
                        CppBindings.unlockInApp(sku);
                        logInAppPurchase("InAppInterface Unlocked " + sku);
                    }

                    // Acknowledgement confirms the purchase to Google Play. The check stops
                    // restore from acknowledging a purchase that was already acknowledged.
                    if (!purchase.isAcknowledged())
                    {
                        AcknowledgePurchaseParams acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder().setPurchaseToken( purchase.getPurchaseToken() ).build();
                        mGoogleBillingClient.acknowledgePurchase(acknowledgePurchaseParams, (BillingResult billingResult) -> {
                                if( billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK)
                                    logInAppPurchase( "InAppInterface Purchase Acknowledged");
                            }
                        );
                    }
                    break;

                case Purchase.PurchaseState.PENDING:
                    // intermediate state (pending)
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Schedules the next reconnect after the current delay, then doubles the delay up to 15
     * minutes. Starting at 1000 ms the waits are 1000, 2000, 4000 and so on up to 512000 ms; the
     * next doubling gives 1024000, which is capped to 900000, and every later attempt waits 900000
     * ms.
     */
    private void retryBillingServiceConnectionWithExponentialBackoff()
    {
        // startConnection reports back to onBillingSetupFinished again, so a failing setup keeps
        // scheduling retries.
        mGoogleHandler.postDelayed( () -> mGoogleBillingClient.startConnection( this ), mGoogleReconnectMilliseconds);
        mGoogleReconnectMilliseconds = Math.min( mGoogleReconnectMilliseconds * 2, GOOGLE_RECONNECT_TIMER_MAX_TIME_MILLISECONDS );
    }

    /**
     * A failure marks the store unavailable and schedules a retry. Success resets the backoff to 1
     * second, marks the store available and restores owned purchases right away.
     */
    @Override
    public void onBillingSetupFinished(BillingResult pBillingResult)
    {
        int responseCode = pBillingResult.getResponseCode();
        logInAppPurchase( "InAppInterface onBillingSetupFinished " + responseCode + " " + pBillingResult.getDebugMessage());
        if (responseCode != BillingClient.BillingResponseCode.OK)
        {
            logInAppPurchase( "InAppInterface onBillingSetupFinished NOT OK" );
            CppBindings.setStoreAvailable( 0 );
            retryBillingServiceConnectionWithExponentialBackoff();
        }
        else
        {
            mGoogleReconnectMilliseconds = GOOGLE_RECONNECT_TIMER_START_MILLISECONDS;
            mGoogleBillingSetupComplete = true;
            logInAppPurchase("InAppInterface onBillingSetupFinished OK");
            CppBindings.setStoreAvailable( 1 );
            restoreInApps();
        }
    }

    /**
     * Clears the ready flag so checkStoreAvailable reports 0 until setup succeeds again, then
     * starts the same backoff retry.
     */
    @Override
    public void onBillingServiceDisconnected()
    {
        logInAppPurchase("InAppInterface onBillingServiceDisconnected");
        mGoogleBillingSetupComplete = false;
        CppBindings.setStoreAvailable( 0 );
        retryBillingServiceConnectionWithExponentialBackoff();
    }

    /**
     * Asks for one INAPP SKU; the answer arrives in onSkuDetailsResponse. Without a billing client
     * the call is silently skipped and nothing is cached.
     */
    public void startGoogleProductRequest( String pProductId )
    {
        logInAppPurchase("startGoogleProductRequest " + pProductId);
        List<String> skuList = new ArrayList<String>();
        skuList.add( pProductId );
        if (mGoogleBillingClient != null)
            mGoogleBillingClient.querySkuDetailsAsync( SkuDetailsParams.newBuilder().setType( BillingClient.SkuType.INAPP ).setSkusList( skuList ).build(), this );
    }

    /**
     * Only an OK status with a non-empty list changes state: each SKU gets a JSON entry in
     * inAppInfos and its SkuDetails in the purchase cache, and native code is notified once per
     * SKU. All other statuses are only logged.
     */
    @Override
    public void onSkuDetailsResponse( BillingResult pBillingResult, List<SkuDetails> pSkudDetailsList)
    {
        int responseCode = pBillingResult.getResponseCode();
        String debugMessage = pBillingResult.getDebugMessage();
        switch( responseCode )
        {
            case BillingClient.BillingResponseCode.SERVICE_DISCONNECTED:
            case BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE:
            case BillingClient.BillingResponseCode.BILLING_UNAVAILABLE:
            case BillingClient.BillingResponseCode.ITEM_UNAVAILABLE:
            case BillingClient.BillingResponseCode.DEVELOPER_ERROR:
            case BillingClient.BillingResponseCode.ERROR:
                logInAppPurchase("onSkuDetailsResponse: " + responseCode + " " + debugMessage);
                break;
            case BillingClient.BillingResponseCode.OK:
                logInAppPurchase("onSkuDetailsResponse: " + responseCode + " " + debugMessage);
                if (pSkudDetailsList == null || pSkudDetailsList.isEmpty())
                    logInAppPurchase("onSkuDetailsResponse: Found null or empty SkuDetails. Check to see if the SKUs you requested are correctly published in the Google Play Console.");
                else
                {
                    JSONObject jsonObj;
                    for (SkuDetails details : pSkudDetailsList)
                    {
                        try
                        {
                            logInAppPurchase( details.getTitle() );
                            logInAppPurchase( details.getPrice() );
                            logInAppPurchase( details.getDescription() );
                            logInAppPurchase( details.getSku() );
                            jsonObj = new JSONObject();
                            jsonObj.put("title", details.getTitle());
                            jsonObj.put("price", details.getPrice());
                            jsonObj.put("description", details.getDescription());
                            jsonObj.put("productId", details.getSku());
                            inAppInfos.put( details.getSku(), jsonObj );
                            // buyInApp reads this entry to launch the billing flow, so a SKU
                            // becomes purchasable only after this line runs for it.
                            mGoogleInAppSkuDetails.put( details.getSku(), details );
                            CppBindings.storeInAppDatasChanged();
                        } catch (Exception lError) {
                            logInAppPurchase("Google product info result error : " + lError);
                        }
                    }
                }
                break;
            case BillingClient.BillingResponseCode.USER_CANCELED:
                logInAppPurchase("onSkuDetailsResponse: " + responseCode + " " + debugMessage);
                break;
            default:
                logInAppPurchase("onSkuDetailsResponse: " + responseCode + " " + debugMessage);
                break;
        }
    }

    // ***************
    // END google
    // ***************



    /**
     * Get In App Info
     */
    public String getInAppInfo( String pStoreName, String pInAppName, String pInfoName )
    {
        // A null or empty SKU returns an empty string rather than an error text.
        if( pInAppName == null || pInAppName.isEmpty() )
        {
            logInAppPurchase("sku not set - anormal");
            return "";
        }
        // The first call for an uncached SKU starts an asynchronous store request that returns
        // null, so the call returns the "Cant find" error. For example, getInAppInfo(s, "pro",
        // "price") first returns that error. Once the store callback caches "pro" and calls
        // storeInAppDatasChanged, a repeat call returns the price.
        JSONObject inAppObj = inAppInfos.get( pInAppName );
        if( inAppObj == null )
        {
            inAppObj = getInAppInfoRequest( "inapp", pInAppName );
            if( inAppObj != null )
            {
                inAppInfos.put( pInAppName, inAppObj );
                logInAppPurchase("storeInAppDatasChanged google play");
                CppBindings.storeInAppDatasChanged();
            }
        }
        if( inAppObj == null )
           return "ERROR - Cant find inapp with id '" + pInAppName + "'";

        String lValue;
        try
        {
            // JSONObject.getString throws when the key is missing, so asking an Amazon entry for
            // productId lands in the catch block and returns an error string.
            lValue = inAppObj.getString( pInfoName );
        }
        catch( Exception ex )
        {
            logInAppPurchase("[getInAppInfo ERROR] : \n\n" + ex + "\n\n");
            return "ERROR - inAppObj.getString( '" + pInfoName + "' ) failed";
        }
        if( lValue == null )
            lValue = "ERROR - Void";
        return lValue;
    }

    /**
     * Only starts the store-specific product lookup and always returns null; the data arrives
     * later in the matching callback, which fills inAppInfos and notifies native code. The first
     * parameter is not used.
     */
    public JSONObject getInAppInfoRequest( String pStoreName, String pInAppName )
    {
        logInAppPurchase("getInAppInfoRequest");



        if( marketPlace.equals( "googlePlay" ) )
        {
            startGoogleProductRequest( pInAppName );
            logInAppPurchase("Google [getInAppInfo request launched] with sku : '" + pInAppName + "'");
        }
        else if( marketPlace.equals( "amazon" ) )
        {
            // Both Amazon APIs take a set of SKUs; this request always holds exactly one.
            final Set<String> productSkus = new HashSet<String>();
            productSkus.add(pInAppName);
            if( amazonInAppVersion.equals( "v2" ) )
            {
                PurchasingService.getProductData( productSkus );
            }
            else
            {
                PurchasingManager.initiateItemDataRequest(productSkus);
            }
            logInAppPurchase("AMAZON [getInAppInfo request launched] with sku : '" + productSkus + "'");
        }
        else if( marketPlace.equals( "huawei" ) )
        {
            startHuaweiProductRequest( pInAppName );
            logInAppPurchase("Huawei [getInAppInfo request launched] with sku : '" + pInAppName + "'");
        }
        return null;
    }

    /**
     * Returns -1 only when the Google billing flow fails to launch, and 0 in every other case,
     * including Amazon and Huawei purchases whose outcome is not known yet. Their results come
     * through the purchase callbacks.
     */
    public int buyInApp( String pName )
    {
        logInAppPurchase( "InAppInterface buyInApp : " + pName + " on " + marketPlace );

        if( marketPlace.equals( "googlePlay" ) )
        {
            SkuDetails skuDetails = mGoogleInAppSkuDetails.get( pName );
            logInAppPurchase( "InAppInterface skuDetails : " + skuDetails );
            // The SkuDetails must come from an earlier successful Google product request for this
            // SKU.
            BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder().setSkuDetails( skuDetails ).build();
            BillingResult billingResult = mGoogleBillingClient.launchBillingFlow( SingletonQtApplication.getInstance().getCurrentActivity(), billingFlowParams );
            int responseCode = billingResult.getResponseCode();
            if( responseCode != BillingClient.BillingResponseCode.OK)
            {
                logInAppPurchase("InAppInterface buyInApp : NOT OK " + responseCode);
                // A launch failure also tells native code the store activity is over, because
                // onPurchasesUpdated will not be called for this attempt.
                CppBindings.setStoreActivityJustFinished();
                return -1;
            }
            else
            {
                logInAppPurchase("InAppInterface buyInApp : OK " + responseCode);
            }
        }
        else if( marketPlace.equals( "amazon" ) )
        {
            if( amazonInAppVersion.equals( "v2" ) )
            {
                PurchasingService.purchase( pName );
            }
            else
            {
                PurchasingManager.initiatePurchaseRequest( pName );
            }
        }
        else if( marketPlace.equals( "huawei" ) )
        {
            mHuaweiSelectedInApp = pName;
            // Uses price type 1, the same type used for the product lookups.
            gotoPay( SingletonQtApplication.getInstance().getCurrentActivity(), pName, 1 );
        }
        else
           logInAppPurchase("[buyInApp getBuyIntent ERROR] : marketPlace '" + marketPlace + "' not implemented\n\n");
        return 0;
    }

    /**
     * Restore in apps bought by user
     */
    public void restoreInApps()
    {
        // Google queries every owned INAPP purchase and runs them through processPurchaseList,
        // unlocking and acknowledging each one. Amazon asks for the full purchase history, which
        // returns through onPurchaseUpdatesResponse. Any other marketPlace does nothing.
        if( marketPlace.equals( "googlePlay" ) )
        {
            logInAppPurchase("InAppInterface restoreInApps");
            // A missing connection is only logged; the query still runs, and the catch below
            // handles it if the client throws.
            if( !mGoogleBillingSetupComplete )
                logInAppPurchase("Service Disonnected");
            try
            {
                mGoogleBillingClient.queryPurchasesAsync(BillingClient.SkuType.INAPP, (BillingResult billingResult, List<Purchase> purchasesList) -> {
                    if( billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK)
                        logInAppPurchase( "InAppInterface Problem getting purchases: " + billingResult.getDebugMessage());
                    else
                        processPurchaseList( purchasesList );
                });
            }
            catch( Exception ex )
            {
                logInAppPurchase("[restoreInApps ERROR] : \n\n" + ex + "\n\n");
            }
        }
        else if( marketPlace.equals( "amazon" ) )
        {
            if( amazonInAppVersion.equals( "v2" ) )
            {
                // Passing true asks for the complete purchase history rather than only changes
                // since the last request.
                PurchasingService.getPurchaseUpdates(true);
            }
            else
            {
                PurchasingManager.initiatePurchaseUpdatesRequest(Offset.BEGINNING);
            }
        }
    }

    /**
     * For Google, consumes every owned INAPP purchase so it is no longer owned. Each consume
     * callback notifies native code whatever its result, and the final log line runs before any
     * consume callback. Always returns 0; other marketplaces do nothing here except the Huawei
     * branch.
     */
    public int resetInApps()
    {
        logInAppPurchase("InAppInterface resetInApps");
        if( marketPlace.equals( "googlePlay" ) )
        {
            mGoogleBillingClient.queryPurchasesAsync(BillingClient.SkuType.INAPP, (BillingResult billingResult, List<Purchase> purchasesList) -> {
                if( billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK)
                    logInAppPurchase( "Problem getting purchases: " + billingResult.getDebugMessage());
                else
                {
                    for (final Purchase purchase: purchasesList)
                    {
                        ConsumeParams consumeParams = ConsumeParams.newBuilder().setPurchaseToken( purchase.getPurchaseToken() ).build();
                        // Consumption is asynchronous and per purchase, so the callbacks can
                        // finish in any order after the loop ends.
                        mGoogleBillingClient.consumeAsync( consumeParams, (BillingResult billingResult2, String purchaseToken) -> {
                            CppBindings.storeInAppDatasChanged();
                            for (String sku : purchase.getSkus())
                                logInAppPurchase( "Consuming " + sku );
                            if (billingResult2.getResponseCode() == BillingClient.BillingResponseCode.OK)
                                logInAppPurchase( "Consumption successful. Delivering entitlement. " );
                            else
                                logInAppPurchase( "Error while consuming: " + billingResult2.getDebugMessage());
                        });
                    }
                    logInAppPurchase( "Cconsumption query ok." );
                }
            });
        }
        else if( marketPlace.equals( "huawei" ) )
        {
            consumeHuaweiOwnedPurchase( SingletonQtApplication.getInstance().getCurrentActivity(),  CppBindings.getFirstInAppName() );
        }
        return 0;
    }
}
