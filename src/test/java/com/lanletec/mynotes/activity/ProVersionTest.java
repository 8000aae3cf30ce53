/*
 * Drives the pro-version screen from the drawer and checks its failure path: the price label stays
 * empty, tapping the buy card shows a server-error toast, and the ad-free flag stays off.
 */
package com.lanletec.mynotes.activity;

import com.lanletec.mynotes.R;
import com.lanletec.mynotes.Ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.TextView;

import com.lanletec.mynotes.utills.AppPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ProVersionTest {

    @Test
    public void unreachableStoreShowsNoPriceAndBuyFails() {
        MainActivity main = StartApp.launch();
        DrawerTest.pick(main, R.string.drawer_pro_version);
        ProVersionActivity pro = Ui.next(main);
        assertEquals("", ((TextView) pro.findViewById(R.id.textPrice)).getText().toString());
        pro.findViewById(R.id.cardBuyPlan).performClick();
        Ui.settle();
        assertEquals("Server Error try once again..", ShadowToast.getTextOfLatestToast());
        // The failed purchase must not grant ad-free status, which is read back from the stored
        // preferences.
        assertFalse(AppPreferences.getIsAdfree(pro));
    }
}
