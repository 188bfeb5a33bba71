// Stand-in for the app's in-app-billing helper IabHelper: no Play billing; setup and the
// inventory query succeed with nothing owned, and every purchase answers unpaid.
// It remembers the last purchase flow's sku and listener so tests can see what was asked.
package com.veldevo.kemball.billingutils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * Unlike the real helper, every listener is called before its method returns. launchPurchaseFlow
 * shows no purchase screen and at once reports response 1 with a null purchase, keeping the sku
 * and listener for tests. handleActivityResult always answers false.
 */
public class IabHelper {
    private static final int RESPONSE_OK = 0;
    private static final int RESPONSE_USER_CANCELED = 1;

    private final Context context;
    private final String base64PublicKey;
    private String pendingSku;
    private OnIabPurchaseFinishedListener pendingListener;

    public interface OnIabSetupFinishedListener {
        void onIabSetupFinished(IabResult result);
    }

    public interface QueryInventoryFinishedListener {
        void onQueryInventoryFinished(IabResult result, Inventory inventory);
    }

    public interface OnIabPurchaseFinishedListener {
        void onIabPurchaseFinished(IabResult result, Purchase purchase);
    }

    public interface OnConsumeFinishedListener {
        void onConsumeFinished(Purchase purchase, IabResult result);
    }

    public IabHelper(Context ctx, String base64PublicKey) {
        this.context = ctx;
        this.base64PublicKey = base64PublicKey;
    }

    public void startSetup(OnIabSetupFinishedListener listener) {
        listener.onIabSetupFinished(new IabResult(RESPONSE_OK, "Setup successful."));
    }

    public void queryInventoryAsync(QueryInventoryFinishedListener listener) {
        listener.onQueryInventoryFinished(new IabResult(RESPONSE_OK, "Inventory refresh successful."), new Inventory());
    }

    public void launchPurchaseFlow(Activity act, String sku, int requestCode, OnIabPurchaseFinishedListener listener) {
        pendingSku = sku;
        pendingListener = listener;
        listener.onIabPurchaseFinished(new IabResult(RESPONSE_USER_CANCELED, "Purchase not paid"), null);
    }

    public void consumeAsync(Purchase purchase, OnConsumeFinishedListener listener) {
        listener.onConsumeFinished(purchase, new IabResult(RESPONSE_OK, "Successful consume of sku " + purchase.getSku()));
    }

    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    public String getPendingSku() {
        return pendingSku;
    }

    public OnIabPurchaseFinishedListener getPendingListener() {
        return pendingListener;
    }
}
