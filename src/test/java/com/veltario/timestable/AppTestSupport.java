package com.veltario.timestable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.widget.Button;

import com.android.billingclient.api.b_2;
import com.veltario.timestable.ads.appOpen.AppOpenManager;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import consentsdk.ConsentSdk;
import dailydata.DailyChallengeStore;
import timestable.ui.AnalyticsLogger;
import timestable.ui.SoundPlayer;

/**
 * Starts screens the way the app does and follows the screens they open. The app's singletons
 * outlive a test's application, so they are cleared before each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestSupport {
    @Before
    public void clearSingletons() {
        // Frames come every 16 ms of the test's clock, so running countdowns do not spin idle().
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        SoundPlayer.Instance = null;
        AnalyticsLogger.Instance = AnalyticsLogger.AltInstance = null;
        DailyChallengeStore.groups = DailyChallengeStore.months = new ArrayList<>();
        b_2.ownedPurchases.clear();
        ConsentSdk.INSTANCE.information.consentStatus = 0;
        AppOpenManager.isShowingAd = false;
    }

    public static SharedPreferences prefs(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, 0);
    }

    /**
     * Lets millis of the app's time pass, a frame at a time.
     */
    public static void idle(long millis) {
        for (long passed = 0; passed < millis; passed += 16) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(16, millis - passed)));
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static <T extends Activity> T launch(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle(32);
        return activity;
    }

    public static Intent intent(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    /**
     * The screen that from started last, after checking that it is the expected one. Its intent
     * passes through a parcel, as between screens on a device, so its extras arrive as copies.
     */
    public static <T extends Activity> T follow(Activity from, Class<T> screen) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing was started from " + from, next);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        Parcel parcel = Parcel.obtain();
        next.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        return launch(screen, Intent.CREATOR.createFromParcel(parcel));
    }

    public static <T extends Activity> T tap(Activity from, int buttonId, Class<T> screen) {
        from.findViewById(buttonId).performClick();
        return follow(from, screen);
    }

    public static MainActivity startApp() {
        SplashActivity splash = launch(SplashActivity.class, null);
        return follow(splash, MainActivity.class);
    }

    public static Button buttonShowing(List<Button> buttons, String text) {
        for (Button button : buttons) {
            if (button.getText().toString().equals(text) && button.getVisibility() == View.VISIBLE) {
                return button;
            }
        }
        throw new AssertionError("no button shows " + text);
    }

    public static Button buttonNotShowing(List<Button> buttons, String text) {
        List<Button> others = new ArrayList<>(buttons);
        others.remove(buttonShowing(buttons, text));
        return others.get(0);
    }
}
