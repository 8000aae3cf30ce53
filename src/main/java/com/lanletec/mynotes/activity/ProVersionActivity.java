/*
 * Sells one in-app product that removes ads, and records a completed purchase in AppPreferences.
 * onCreate calls setViews, which builds the BillingClient with this activity as the purchase
 * listener. Unless the stored flag already says ad-free, setViews then connects; a successful
 * connection queries the product details, keeps the matching SkuDetails and shows its price.
 * Tapping the buy card calls buyPlan, which starts the billing flow only once the client is
 * connected and the details are loaded; otherwise it reconnects. Purchase results arrive in
 * onPurchasesUpdated, which saves the flag, hides the purchase cards and asks the user to restart.
 */
package com.lanletec.mynotes.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.lanletec.mynotes.R;
import com.lanletec.mynotes.utills.AppPreferences;

import java.util.ArrayList;
import java.util.List;

public class ProVersionActivity extends AppCompatActivity implements View.OnClickListener, PurchasesUpdatedListener {

    /**
     * Becomes true when a purchase succeeds or the item is already owned, and is then written to
     * AppPreferences.
     */
    boolean mIsPremium = false;
    static final String TAG = "IN_APP";

    CardView cardPrice;
    TextView textDesc;
    TextView textPrice;
    Toolbar toolbar;
    CardView cardBuyPlan;
    /**
     * Null until setViews assigns it, so nothing that uses it as the billing or Toast context may
     * run earlier.
     */
    Activity mactivity;

    String skuID = "mynotes_adsfree";
    /**
     * Stays null until the details query returns an entry whose SKU equals skuID; buyPlan will not
     * launch a purchase without it.
     */
    SkuDetails skuDetail;

    private BillingClient mBillingClient;
    /**
     * Set to true when setup returns OK and to false when the service disconnects; buyPlan
     * reconnects instead of buying while it is false.
     */
    boolean isServiceConnected;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pro_version);
        // Must run before setOnClicks, because setViews assigns toolbar and cardBuyPlan and
        // setOnClicks calls methods on both.
        setViews();
        setOnClicks();
    }

    /**
     * Hides both the price card and the buy card so an owner cannot start a second purchase; any
     * exception from the views is printed and ignored.
     */
    public void changeAlreadyOwnItem() {
        try {
            textDesc.setText("The item is purchased. (Ads Free)");
            cardPrice.setVisibility(View.GONE);
            cardBuyPlan.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPurchasesUpdated(int responseCode, @Nullable List<Purchase> purchases) {
        // OK counts only with a non-null purchase list; OK with a null list matches no branch, so
        // nothing is saved.
        if (responseCode == BillingClient.BillingResponse.OK && purchases != null) {
            mIsPremium = true;
            AppPreferences.setIsAdfree(mactivity, mIsPremium);
            Log.e("INAPP", "Purchased Ok");
            changeAlreadyOwnItem();
            restartapp("Purchased Successfully Done.");
        } else if (responseCode == BillingClient.BillingResponse.USER_CANCELED) {
            Log.e("INAPP", "Purchased Canceled");
        } else if (responseCode == BillingClient.BillingResponse.ITEM_ALREADY_OWNED) {
            mIsPremium = true;
            AppPreferences.setIsAdfree(mactivity, mIsPremium);
            changeAlreadyOwnItem();
            Log.e("INAPP", "Purchased already item");
            restartapp("The item already purchased.");
        }
    }

    public void restartapp(String message) {

        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);

            // setCancelable(false) leaves the OK button as the only way to close the dialog, so
            // the user cannot dismiss it without restarting.
            builder.setMessage(message + " Restart Application for Pro Version!").setCancelable(false)
                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(final DialogInterface dialog, final int id) {
                            // Relaunch the app in a fresh task and kill the current process
                            Intent mStartActivity = getBaseContext().getPackageManager().getLaunchIntentForPackage(getBaseContext().getPackageName());
                            // CLEAR_TASK together with NEW_TASK starts the launch activity in a
                            // fresh task and discards the existing activity stack.
                            mStartActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(mStartActivity);
                            finish();
                            System.exit(0);
                        }
                    });

            final AlertDialog alert = builder.create();
            alert.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // Only finishes this screen and does not call super.
        finish();
    }

    protected void setOnClicks() {
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The toolbar's back arrow goes through onBackPressed, so it behaves exactly like
                // the back key.
                onBackPressed();
            }
        });
        cardBuyPlan.setOnClickListener(this);
    }

    /**
     * Asks asynchronously for the details of the single INAPP SKU in skuID; the result comes back
     * in the listener below, not in this call.
     */
    public void OkBillingProcess() {
        List<String> skuList = new ArrayList<>();
        skuList.add(skuID);

        SkuDetailsParams.Builder skuDetailsParamsBuilder = SkuDetailsParams.newBuilder();
        SkuDetailsParams skuDetailsParams = skuDetailsParamsBuilder
                .setSkusList(skuList)
                .setType(BillingClient.SkuType.INAPP)
                .build();

        mBillingClient.querySkuDetailsAsync(skuDetailsParams,
                new SkuDetailsResponseListener() {
                    @Override
                    public void onSkuDetailsResponse(int responseCode,
                                                     List<SkuDetails> skuDetailsList) {
                        // A response code of 0 has the same value as BillingResponse.OK; any other
                        // code, or a null list, leaves skuDetail and the price text unchanged.
                        if (responseCode == 0 && skuDetailsList != null) {
                            for (SkuDetails skuDetails : skuDetailsList) {
                                String sku = skuDetails.getSku();
                                String price = skuDetails.getPrice();
                                // Only an entry whose SKU matches skuID is kept; if several
                                // entries matched, the last one would win.
                                if (skuID.equals(sku)) {
                                    if (textPrice != null) {
                                        try {
                                            skuDetail = skuDetails;
                                            textPrice.setText(price);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Each call starts a new connection attempt. Only an OK setup sets isServiceConnected and
     * triggers the details query, so any other setup code leaves the flag as it was.
     */
    public void setUpBilling() {
        mBillingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(@BillingClient.BillingResponse int billingResponseCode) {
                if (billingResponseCode == BillingClient.BillingResponse.OK) {
                    isServiceConnected = true;
                    Log.e(TAG, "isServiceConnected == " + isServiceConnected);
                    OkBillingProcess();
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                // Logs the old value of the flag before clearing it.
                Log.e(TAG, "isServiceConnected == " + isServiceConnected);
                isServiceConnected = false;
            }
        });
    }

    private void buyPlan() {

        // Both conditions are required: without a connection, or without loaded details, this
        // starts setUpBilling and asks the user to tap again once loading has had time to finish.
        if (isServiceConnected) {
            try {
                if (skuDetail != null) {
                    BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                            .setSkuDetails(skuDetail)
                            .build();
                    // The code returned here is only logged; whether the purchase succeeded is
                    // reported later through onPurchasesUpdated.
                    int responseCode = mBillingClient.launchBillingFlow(mactivity, flowParams);
                    Log.e("responseCode", responseCode + "==========>");
                } else {
                    setUpBilling();
                    Toast.makeText(mactivity, "Server Error try once again..", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            setUpBilling();
            Toast.makeText(mactivity, "Server Error try once again..", Toast.LENGTH_SHORT).show();
        }
    }

    protected void setViews() {

        // Assigned first because the BillingClient builder and the toasts use it as their context.
        mactivity = this;

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar returns the toolbar that setSupportActionBar installed just above.
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_vector);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        textDesc = findViewById(R.id.textDesc);
        textPrice = findViewById(R.id.textPrice);
        cardPrice = findViewById(R.id.cardPrice);
        cardBuyPlan = findViewById(R.id.cardBuyPlan);

        try {
            if (mactivity != null) {
                // Passing this to setListener routes every purchase result to onPurchasesUpdated.
                mBillingClient = BillingClient.newBuilder(mactivity).setListener(this).build();
                // When the stored flag is already set, no connection is made and the cards are
                // hidden at once.
                if (!AppPreferences.getIsAdfree(ProVersionActivity.this)) {
                    setUpBilling();
                } else {
                    changeAlreadyOwnItem();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        // Only cardBuyPlan registers this activity as its click listener.
        switch (view.getId()) {
            case R.id.cardBuyPlan:
                buyPlan();
                break;
        }
    }
}
