/*
 * Covers ads, purchases, consent, store links, updates and push messages. The "appUsing"
 * preferences hold the trial and ad counters and, for each product key, 1000000 when it is owned
 * and 0 when it is not. Purchases are placed by the test in ownedPurchases, which clearSingletons
 * empties, and a later start or a shop opening reads them back. App-open ads follow the process
 * lifecycle, which every test shares, so one test starts it through its content provider and moves
 * the app to the foreground itself.
 */
package com.veltario.timestable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.b_2;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.firebase.messaging.RemoteMessage;
import com.veltario.timestable.ads.appOpen.AppOpenManager;
import com.veltario.timestable.exercise.SelectExerciseActivity;
import com.veltario.timestable.notifications.MyFirebaseMessagingService;
import com.veltario.timestable.quiz.Quiz4ButtonsActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import ads.AdBase;
import ads.InterstitialAds;
import ads.TrialInterstitialAds;
import app.dialog.PurchaseDialog;
import consentsdk.ConsentSdk;

public class MoneyJobsTest extends AppTestSupport {
    /**
     * Product keys, also used as preference keys for what is owned.
     */
    static final String[] PRODUCTS = {"special_offer", "remove_ad", "unlock_daily_challenges", "unlock_second_chances", "unlock_extra_time"};

    /**
     * A purchase the store would report, added by the test itself.
     */
    static void own(String product, String orderId, boolean acknowledged) throws Exception {
        // Builds a purchased state (1) with a fixed token and the given acknowledgement, and adds
        // it to the list a later start or shop reads.
        b_2.ownedPurchases.add(new Purchase(new JSONObject().put("productId", product).put("orderId", orderId)
                .put("purchaseState", 1).put("acknowledged", acknowledged).put("purchaseToken", "token").toString()));
    }

    static int owned(String product) {
        // -1 when nothing was written, so an absent key differs from a cleared 0.
        return prefs("appUsing").getInt(product, -1);
    }

    @Test
    public void interstitialsFollowTrialsThenShowAndNeverAfterRemoveAds() {
        SelectExerciseActivity trial = tap(startApp(), R.id.button_exercises, SelectExerciseActivity.class);
        // On a first start the three trials apply: opening a quiz spends one (3 to 2) and counts
        // no shown interstitial.
        assertTrue(trial.adController instanceof TrialInterstitialAds);
        tap(trial, R.id.button_four_buttons, Quiz4ButtonsActivity.class);
        assertEquals(2, prefs("appUsing").getInt("adsTrialInterstitial", 0));
        assertEquals(0, prefs("appUsing").getInt("adsInterstitialShown", 0));

        // With no trials left and nine shown, the next quiz shows an ad, making ten and logging
        // interstitial_shown_10.
        prefs("appUsing").edit().putInt("adsTrialInterstitial", 0).putInt("adsInterstitialShown", 9).apply();
        SelectExerciseActivity withAds = launch(SelectExerciseActivity.class, null);
        assertTrue(withAds.adController instanceof InterstitialAds);
        ShadowLog.clear();
        tap(withAds, R.id.button_four_buttons, Quiz4ButtonsActivity.class);
        assertEquals(10, prefs("appUsing").getInt("adsInterstitialShown", 0));
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").get(0).msg.startsWith("interstitial_shown_10"));

        // Once ads are removed, opening a quiz leaves the shown count at 10.
        prefs("appUsing").edit().putInt("remove_ad", 1000000).apply();
        SelectExerciseActivity paid = launch(SelectExerciseActivity.class, null);
        assertTrue(paid.adController instanceof AdBase);
        tap(paid, R.id.button_four_buttons, Quiz4ButtonsActivity.class);
        assertEquals(10, prefs("appUsing").getInt("adsInterstitialShown", 0));
    }

    /**
     * The manager this test's application started; it registered itself for activity callbacks.
     */
    static AppOpenManager appOpenManager() {
        // Reads the application's private callback list by reflection to find the manager
        // registered there.
        for (Object callbacks : (List<?>) ReflectionHelpers.getField(RuntimeEnvironment.getApplication(), "mActivityLifecycleCallbacks")) {
            if (callbacks instanceof AppOpenManager) {
                return (AppOpenManager) callbacks;
            }
        }
        throw new AssertionError("no app-open manager");
    }

    /**
     * Brings the app to the foreground and back; the process lifecycle is one for all tests.
     */
    static void foreground() {
        // ProcessLifecycleOwner waits 700 ms after the last activity stops before it reports the
        // app in the background, so the 800 ms idle lets that pass before the next foreground.
        ActivityController<SplashActivity> screen = Robolectric.buildActivity(SplashActivity.class).setup();
        idle(32);
        screen.pause().stop().destroy();
        idle(800);
    }

    @Test
    public void anAppOpenAdLoadsOnTheFirstForegroundAndShowsOnTheNext() {
        // Starts ProcessLifecycleOwner through its initializer provider, so the foreground and
        // background moves reach the manager.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class, "com.veltario.timestable.lifecycle-process");
        AppOpenManager manager = appOpenManager();
        foreground();
        // The first foreground loads an ad; the second shows it and loads a new one, and no ad is
        // left showing.
        m4.a_2 loaded = manager.appOpenAd;
        assertNotNull(loaded);
        foreground();
        assertNotNull(manager.appOpenAd);
        assertNotSame(loaded, manager.appOpenAd);
        assertFalse(AppOpenManager.isShowingAd);

        manager.appOpenAd = null;
        // With ads removed, a foreground loads nothing.
        prefs("appUsing").edit().putInt("remove_ad", 1000000).apply();
        foreground();
        assertNull(manager.appOpenAd);
    }

    @Test
    public void theConsentInformationIsRequestedAtStart() {
        startApp();
        // clearSingletons set the status to 0, so 1 shows that the start requested it.
        assertEquals(1, ConsentSdk.INSTANCE.information.consentStatus);
    }

    @Test
    public void theStartRestoresOwnedPurchasesAndClearsTheRest() throws Exception {
        startApp();
        // One owned product is enough for the next start to store all five as owned; with none
        // owned a start writes 0 for each.
        own("special_offer", "GPA.3312-0001", true);
        startApp();
        for (String product : PRODUCTS) {
            assertEquals(product, 1000000, owned(product));
        }
        b_2.ownedPurchases.clear();
        startApp();
        for (String product : PRODUCTS) {
            assertEquals(product, 0, owned(product));
        }
    }

    static PurchaseDialog openShop(MainActivity home) {
        home.findViewById(R.id.button_purchase).performClick();
        // The idle lets the prices reach the dialog's buttons.
        idle(32);
        return (PurchaseDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void theShopShowsPricesAndABuyEndsUnpaid() {
        MainActivity home = startApp();
        PurchaseDialog shop = openShop(home);
        assertEquals("$1.99", shop.buttons.get("remove_ad").getText().toString());
        assertEquals("$4.99", shop.buttons.get("special_offer").getText().toString());
        // A buy click leaves every product at 0, since no purchase comes back.
        shop.buttons.get("remove_ad").performClick();
        idle(32);
        for (String product : PRODUCTS) {
            assertEquals(product, 0, owned(product));
        }
        shop.findViewById(R.id.button_go_back).performClick();
        assertFalse(shop.isShowing());
    }

    @Test
    public void theShopRestoresAnOwnedProductAndGreysItsButton() throws Exception {
        MainActivity home = startApp();
        // Opening the shop reads the owned purchases: remove_ad is stored as owned, its button and
        // the second-chances button are disabled, and the other products stay buyable.
        own("remove_ad", "GPA.3345-0002", true);
        own("unlock_second_chances", "GPA.3345-0003", true);
        PurchaseDialog shop = openShop(home);
        assertEquals(1000000, owned("remove_ad"));
        assertEquals(0, owned("unlock_daily_challenges"));
        assertFalse(shop.buttons.get("remove_ad").isEnabled());
        assertTrue(shop.buttons.get("special_offer").isEnabled());
        assertFalse(shop.findViewById(R.id.button_unlock_second_chances).isEnabled());
        assertTrue(shop.findViewById(R.id.button_unlock_extra_times).isEnabled());
        // Both the acknowledgement toast and the restored message are shown.
        assertEquals("Purchase acknowledged", ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowToast.showedToast(home.getString(R.string.purchase_has_been_restored)));
    }

    @Test
    public void moreAppsRateAndShareOpenTheirLinks() {
        MainActivity home = startApp();
        home.findViewById(R.id.button_more_apps).performClick();
        RecyclerView apps = ShadowDialog.getLatestDialog().findViewById(R.id.rv_more_apps);
        apps.measure(0, 0);
        apps.layout(0, 0, 1000, 4000);
        // Six apps are listed; the first one's install button opens a market link for its package
        // with a referrer.
        assertEquals(6, apps.getAdapter().getItemCount());
        View first = apps.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(home.getString(R.string.more_apps_irregular_verbs), ((TextView) first.findViewById(R.id.textview_title)).getText().toString());
        first.findViewById(R.id.button_install).performClick();
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getData().toString()
                .startsWith("market://details?id=com.example.irregularverbs&referrer="));

        // With activity checks on, only intents that resolve can start; registering a handler for
        // the market link makes rate open it, where the home test without one saw the web store
        // page.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ResolveInfo market = new ResolveInfo();
        market.activityInfo = new ActivityInfo();
        market.activityInfo.packageName = "store";
        market.activityInfo.name = "Store";
        Intent marketLink = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.veltario.timestable"));
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(marketLink, market);
        home.findViewById(R.id.button_rate).performClick();
        assertEquals(marketLink.getData(), shadowOf(home).getNextStartedActivity().getData());
    }

    @Test
    public void aDownloadedUpdateOffersItsInstall() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity home = controller.get();
        FakeAppUpdateManager store = new FakeAppUpdateManager(home);
        store.setUpdateAvailable(2, AppUpdateType.FLEXIBLE);
        // A fake update manager offers version 2 as a flexible update; restarting the screen runs
        // its resume path with the fake in place.
        home.updateManager = store;
        controller.pause().stop().restart().start().resume();
        idle(32);
        // The update listener opens the confirmation; once the user accepts and the download
        // completes, a snackbar offers the install.
        store.getAppUpdateInfo().addOnSuccessListener(new activitylisteners.UpdateAvailableListener(home));
        idle(32);
        assertTrue(store.isConfirmationDialogVisible());
        store.userAcceptsUpdate();
        store.downloadStarts();
        store.downloadCompletes();
        idle(32);

        SnackbarContentLayout snackbar = findSnackbar(home.getWindow().getDecorView());
        assertEquals(home.getString(R.string.new_app_is_ready), snackbar.getMessageView().getText().toString());
        snackbar.getActionView().performClick();
        idle(32);
        assertTrue(store.isInstallSplashScreenVisible());

        ShadowLog.clear();
        // A cancelled result for request code 100 is logged under the Crashlytics tag.
        home.onActivityResult(100, Activity.RESULT_CANCELED, null);
        assertEquals("App Update Cancelled", ShadowLog.getLogsForTag("Crashlytics").get(0).msg);
    }

    /**
     * Searches the view tree depth first and returns the first snackbar layout, or null when there
     * is none.
     */
    static SnackbarContentLayout findSnackbar(View view) {
        if (view instanceof SnackbarContentLayout) {
            return (SnackbarContentLayout) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                SnackbarContentLayout found = findSnackbar(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void aPushWithANotificationIsShownAndADataMessageIsNot() {
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        Bundle data = new Bundle();
        data.putString("from", "sender");
        data.putString("score", "1");
        // A data-only message posts nothing.
        service.onMessageReceived(new RemoteMessage(data));
        assertEquals(0, shadowOf(notifications).getAllNotifications().size());

        Bundle push = new Bundle(data);
        // The notification keys turn the same data into a notification message, shown with its
        // title and body on the asserted channel and opening MainActivity.
        push.putString("gcm.n.e", "1");
        push.putString("gcm.n.title", "New lesson");
        push.putString("gcm.n.body", "Practise the 7s");
        service.onMessageReceived(new RemoteMessage(push));
        assertEquals(1, shadowOf(notifications).getAllNotifications().size());
        Notification shown = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("New lesson", shadowOf(shown).getContentTitle().toString());
        assertEquals("Practise the 7s", shadowOf(shown).getContentText().toString());
        assertEquals("Math Brainstorm", shown.getChannelId());
        assertTrue(notifications.getNotificationChannel("Math Brainstorm") != null);
        assertEquals(MainActivity.class.getName(), shadowOf(shown.contentIntent).getSavedIntent().getComponent().getClassName());
    }
}
