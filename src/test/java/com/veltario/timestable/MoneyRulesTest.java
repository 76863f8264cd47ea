/*
 * Tests the rules for paid products and ads through the running app: which stored orders count as
 * owned, how the shop treats a restored special offer, how opening a quiz spends the trial
 * interstitials, and how long an app-open ad stays usable. MoneyJobsTest supplies the purchase
 * helpers.
 */
package com.veltario.timestable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.veltario.timestable.ads.appOpen.AppOpenManager;
import com.veltario.timestable.ads.appOpen.MyApplication;
import com.veltario.timestable.exercise.SelectExerciseActivity;
import com.veltario.timestable.quiz.Quiz4ButtonsActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Date;

import ads.InterstitialAds;
import ads.TrialInterstitialAds;
import app.dialog.PurchaseDialog;

public class MoneyRulesTest extends AppTestSupport {
    @Test
    public void onlyAcknowledgedPurchasedOrdersOfTheStoreCountAsOwned() throws Exception {
        startApp();
        MoneyJobsTest.own("remove_ad", "GPA.3301-1111", true);
        MoneyJobsTest.own("unlock_daily_challenges", "GPA.1201-2222", true);
        MoneyJobsTest.own("unlock_extra_time", "GPA.3301-3333", false);
        // The second startApp makes the app read the stored orders again, so ownership is checked
        // on that reload: only remove_ad reads as owned, and the other two orders read 0.
        startApp();
        assertEquals(1000000, MoneyJobsTest.owned("remove_ad"));
        assertEquals(0, MoneyJobsTest.owned("unlock_daily_challenges"));
        assertEquals(0, MoneyJobsTest.owned("unlock_extra_time"));
    }

    @Test
    public void theSpecialOfferRestoredInTheShopOwnsEveryProduct() throws Exception {
        MainActivity home = startApp();
        MoneyJobsTest.own("special_offer", "GPA.3301-4444", true);
        PurchaseDialog shop = MoneyJobsTest.openShop(home);
        for (String product : MoneyJobsTest.PRODUCTS) {
            assertEquals(product, 1000000, MoneyJobsTest.owned(product));
        }
        assertFalse(shop.buttons.get("special_offer").isEnabled());
    }

    @Test
    public void everyAdCheckUsesUpOneTrialScreen() {
        SelectExerciseActivity select = tap(startApp(), R.id.button_exercises, SelectExerciseActivity.class);
        for (int trials = 2; trials >= 0; trials--) {
            Quiz4ButtonsActivity quiz = tap(select, R.id.button_four_buttons, Quiz4ButtonsActivity.class);
            // The default of -9 makes a missing key fail rather than match a count. The count
            // reads 2, 1 and then 0 across the three openings, and the trial controller is used
            // only while the count is above 0.
            assertEquals(trials, prefs("appUsing").getInt("adsTrialInterstitial", -9));
            assertEquals(trials > 0, quiz.adController instanceof TrialInterstitialAds);
        }
        // With the trials spent, a fresh screen gets the regular InterstitialAds controller, and
        // no interstitial has been counted as shown.
        assertTrue(launch(SelectExerciseActivity.class, null).adController instanceof InterstitialAds);
        assertEquals(0, prefs("appUsing").getInt("adsInterstitialShown", 0));
    }

    @Test
    public void anAppOpenAdIsKeptForFourHours() {
        AppOpenManager manager = new AppOpenManager((MyApplication) RuntimeEnvironment.getApplication());
        assertFalse(manager.isAdAvailable());
        manager.appOpenAd = new m4.a_2("app-open");
        long now = new Date().getTime();
        // 14400000 ms is four hours. An ad loaded one minute short of that is still available, and
        // one loaded exactly four hours ago is not.
        manager.loadTime = now - 14400000L + 60000L;
        assertTrue(manager.isAdAvailable());
        manager.loadTime = now - 14400000L;
        assertFalse(manager.isAdAvailable());
    }
}
