/*
 * A Robolectric test that a completed purchase turns the pro screen into its bought state, and
 * that this state survives building the screen again. It reads the activity's private billing
 * client by reflection and calls that client's listener with an OK response and one purchase. It
 * then checks the description text, the hidden buy card, the restart dialog and the ad-free
 * preference. A second, freshly built activity gets no purchase callback and must show the bought
 * state on its own.
 */
package com.android.billingclient.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.lanletec.mynotes.R;
import com.lanletec.mynotes.Ui;
import com.lanletec.mynotes.activity.ProVersionActivity;
import com.lanletec.mynotes.utills.AppPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.Collections;

/** Sets the stand-in to paid by code: the store's listener is told the item was bought. */
@RunWith(RobolectricTestRunner.class)
public class PaidBillingTest {

    @Test
    public void paidStoreMakesTheAppAdFree() {
        ProVersionActivity pro = Robolectric.buildActivity(ProVersionActivity.class).setup().get();
        Ui.settle();
        // The field is read by name, so renaming mBillingClient in the activity breaks this test
        // at run time, not at compile time.
        BillingClient client = ReflectionHelpers.getField(pro, "mBillingClient");
        client.listener.onPurchasesUpdated(BillingClient.BillingResponse.OK, Collections.singletonList(new Purchase()));
        assertEquals("The item is purchased. (Ads Free)", ((TextView) pro.findViewById(R.id.textDesc)).getText().toString());
        assertEquals(View.GONE, pro.findViewById(R.id.cardBuyPlan).getVisibility());
        Dialog restart = ShadowDialog.getLatestDialog();
        assertTrue(restart.isShowing());
        assertTrue(AppPreferences.getIsAdfree(pro));

        // No listener call reaches this second screen, so its bought text and hidden price card
        // must come from state the first screen left behind, such as the ad-free flag checked
        // above.
        pro = Robolectric.buildActivity(ProVersionActivity.class).setup().get();
        assertEquals("The item is purchased. (Ads Free)", ((TextView) pro.findViewById(R.id.textDesc)).getText().toString());
        assertEquals(View.GONE, pro.findViewById(R.id.cardPrice).getVisibility());
    }
}
