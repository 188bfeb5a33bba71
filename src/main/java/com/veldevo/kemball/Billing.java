/*
 * Wraps the in-app billing helper to sell four consumable gem packs and credit them to the game
 * through AndroidLauncher.update. The constructor starts an asynchronous setup; if it succeeds,
 * the inventory is queried and any gem pack still owned is consumed. Purchases started by buy end
 * in the purchase listener, which also consumes the item. Gems are credited only in the consume
 * listener, after the store confirms consumption. So a pack that was bought but never consumed is
 * picked up by the next inventory query at startup.
 */
package com.veldevo.kemball;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import com.veldevo.kemball.billingutils.IabHelper;
import com.veldevo.kemball.billingutils.IabResult;
import com.veldevo.kemball.billingutils.Inventory;
import com.veldevo.kemball.billingutils.Purchase;

public class Billing {
    /**
     * Public so AndroidLauncher.onActivityResult can pass purchase results to it; every listener
     * returns early while it is null.
     */
    public IabHelper mHelper;
    private AndroidLauncher activity;
    /**
     * Pending credit. Each consume adds one pack size, passes the total and resets to 0, so a 5000
     * pack sends exactly 5000.
     */
    private long gems;

    IabHelper.QueryInventoryFinishedListener mGotInventoryListener = new IabHelper.QueryInventoryFinishedListener() {
        @Override
        public void onQueryInventoryFinished(IabResult result, Inventory inventory) {
            Log.d("INVENTORY QUERY:", "Query Inventory Finished");
            if(mHelper == null)
                return;

            if(result.isFailure()){
                Toast.makeText(getActivity(), "Failed to query inventory "+result, Toast.LENGTH_LONG).show();
            }
            else {
                Log.d("INVENTORY QUERY: ", "Query inventory was successful");
                // Consume any gem packs still owned so they can be credited
                Purchase thousand = inventory.getPurchase("com.veldevo.gem1k");

                if (thousand != null && verifyDeveloperPayLoad(thousand))
                    consumeItem(thousand);

                Purchase five_k = inventory.getPurchase("com.veldevo.gem5k");
                if (five_k != null && verifyDeveloperPayLoad(five_k))
                    consumeItem(five_k);

                Purchase ten_k = inventory.getPurchase("com.veldevo.gem10k");
                if (ten_k != null && verifyDeveloperPayLoad(ten_k))
                    consumeItem(ten_k);

                Purchase fourty_k = inventory.getPurchase("com.veldevo.gem40k");
                if (fourty_k != null && verifyDeveloperPayLoad(fourty_k))
                    consumeItem(fourty_k);

            }
        }
    };

    IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener() {
        @Override
        public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
            // On any unsuccessful result nothing is consumed, so nothing is credited.
            if(result.isFailure())
                return;

            if(!result.isSuccess())
                return;

            if(mHelper == null)
                return;

            // An SKU that matches none of these branches stays owned and is never credited.
            if(purchase.getSku().equals("com.veldevo.gem1k"))
                consumeItem(purchase);
            else if(purchase.getSku().equals("com.veldevo.gem5k"))
                consumeItem(purchase);
            else if(purchase.getSku().equals("com.veldevo.gem10k"))
                consumeItem(purchase);
            else if(purchase.getSku().equals("com.veldevo.gem40k"))
                consumeItem(purchase);
            else if(purchase.getSku().equals(""))
                consumeItem(purchase);
        }
    };

    IabHelper.OnConsumeFinishedListener mConsumeFinishedListener = new IabHelper.OnConsumeFinishedListener() {
        @Override
        public void onConsumeFinished(Purchase purchase, IabResult result) {
            Log.d("OONSUMPTION","Consume finished");
            if(mHelper == null)
                return;

            if(result.isSuccess()){
                // This is the only place gems are credited. If a consume fails, the pack stays
                // owned and the next startup inventory query retries it.
                if(purchase.getSku().equals("com.veldevo.gem1k")) {
                    gems += 1000;
                    activity.update(gems);
                    gems = 0;
                }
                else if(purchase.getSku().equals("com.veldevo.gem5k")) {
                    gems += 5000;
                    activity.update(gems);
                    gems = 0;
                }
                else if(purchase.getSku().equals("com.veldevo.gem10k")) {
                    gems += 10000;
                    activity.update(gems);
                    gems = 0;
                }
                else if(purchase.getSku().equals("com.veldevo.gem40k")) {
                    gems += 40000;
                    activity.update(gems);
                    gems = 0;
                }
            }
            else {
                Log.d("CONSUMPTION", "Something went wrong");
            }
        }
    };

    public Billing(AndroidLauncher launcher) {
        activity = launcher;
        gems = 0;

        String base64EncodedPublicKey = "YOUR_BASE64_ENCODED_PUBLIC_KEY";
        // Setup is asynchronous; the inventory query waits for its callback.
        mHelper = new IabHelper(activity, base64EncodedPublicKey);

        mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
            @Override
            public void onIabSetupFinished(IabResult result) {
                if(!result.isSuccess()){
                    Log.d("BILLING","In app billing setup failed!!!");
                }
                else{
                    if(mHelper == null)
                        return;

                    Log.d("BILLING","In app billing setup succeded");
                    mHelper.queryInventoryAsync(mGotInventoryListener);
                }
            }
        });
    }

    public void buy(long itemType){
        // itemType is the gem count itself, and that value also serves as the purchase request
        // code. For example, 10000 launches the 10k pack with request code 10000, and any other
        // value starts nothing.
        switch ((int) itemType){
            case 1000: mHelper.launchPurchaseFlow(activity, "com.veldevo.gem1k", 1000, mPurchaseFinishedListener);
                break;
            case 5000: mHelper.launchPurchaseFlow(activity, "com.veldevo.gem5k", 5000, mPurchaseFinishedListener);
                break;
            case 10000: mHelper.launchPurchaseFlow(activity, "com.veldevo.gem10k", 10000, mPurchaseFinishedListener);
                break;
            case 40000: mHelper.launchPurchaseFlow(activity, "com.veldevo.gem40k", 40000, mPurchaseFinishedListener);
                break;
        }
    }

    private void consumeItem(Purchase purchase) {
        // The result arrives asynchronously in mConsumeFinishedListener, which does the crediting.
        mHelper.consumeAsync(purchase, mConsumeFinishedListener);
    }

    private boolean verifyDeveloperPayLoad(Purchase purchase) {

        return true;
    }

    private long getGems(){
        return gems;
    }

    private Activity getActivity(){
        return activity;
    }
}
