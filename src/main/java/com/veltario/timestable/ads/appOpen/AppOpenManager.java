/*
 * Loads and shows a full-screen app-open ad whenever the app process comes to the foreground. The
 * constructor registers for activity callbacks, which keep currentActivity pointing at the latest
 * started or resumed screen, and for process lifecycle events. On ON_START, onStart shows the
 * cached ad over that activity if it is under four hours old and no ad is showing; otherwise it
 * calls loadAd. loadAd stores a successfully loaded ad together with its load time, and it makes
 * no request when the remove_ad preference is set.
 */
package com.veltario.timestable.ads.appOpen;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import appopenads.AppOpenFullScreenCallback;

import java.util.Date;
import java.util.Objects;

import k4.e_2;
import k4.j_2;

import k5.m_2;

import m4.a_2;

import r4.d2_2;
import r4.f_2;
import r4.i0_2;
import r4.n;
import r4.o_2;
import r4.s3_2;
import r4.t3_2;
import r4.z3_2;

import t5.d50;
import t5.dk;
import t5.ko;
import t5.kx;
import t5.m50;
import t5.vp;

public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {

    /**
     * Static, so it is shared by every instance; onStart only reads it here and does not show an
     * ad while it is true.
     */
    public static boolean isShowingAd = false;
    public final MyApplication application;
    public SharedPreferences preferences;
    /**
     * The last loaded ad and its arrival time in milliseconds; the load callback sets both
     * together, and isAdAvailable reads them.
     */
    public a_2 appOpenAd = null;
    public Activity currentActivity;
    public long loadTime = 0;
    public a_2.a_3 loadCallback;

    /**
     * Activity callbacks keep currentActivity up to date; observing the process lifecycle makes
     * onStart run each time the app comes to the foreground.
     */
    public AppOpenManager(MyApplication myApplication) {
        this.application = myApplication;
        this.application.registerActivityLifecycleCallbacks(this);
        preferences = myApplication.getSharedPreferences("appUsing", Context.MODE_PRIVATE);
        // Observe the lifecycle of the whole process to react to foreground events.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    /**
     * Request an ad.
     */
    public final void loadAd() {
        // Returns early while a fresh ad is cached, so repeated foreground events do not stack
        // requests.
        if (isAdAvailable()) {
            return;
        }

        // Each request replaces the callback. Only a successful load changes state: it stores the
        // ad and the current time, so the four-hour window counts from the load.
        loadCallback = new a_2.a_3() {
            @Override
            public final void t(Object ad) {
                AppOpenManager.this.appOpenAd = (a_2) ad;
                AppOpenManager.this.loadTime = (new Date()).getTime();
            }

            @Override
            public final void q(j_2 loadAdError) {

            }
        };

        // A nonzero remove_ad in the appUsing preferences skips the request. appOpenAd then stays
        // null, and onStart keeps calling loadAd without ever showing an ad.
        int haveRemoveAd = preferences.getInt("remove_ad", 0);
        if (haveRemoveAd == 0) {
            e_2.a_2 builder = new e_2.a_2();
            e_2 request = new e_2(builder);
            MyApplication context = this.application;
            a_2.a_3 callback = loadCallback;
            m_2.i(context, "Context cannot be null.");
            m_2.d("#008 Must be called on the main UI thread.");
            ko.c(context);
            // Load on a background thread when the SDK flags allow it.
            if ((Boolean) vp.d.e() && (Boolean) o_2.d.c.a(ko.I7)) {
                d50.b.execute(new m4.b_2(context, request, callback));
                return;
            }
            // Synchronous path: a manager object is built for the ad unit and, if non-null,
            // receives the callback and the request. A RemoteException is only logged, so no ad is
            // cached and the next foreground event tries again.
            d2_2 internalRequest = request.a;
            kx adapterCreator = new kx();
            s3_2 parcelFactory = s3_2.a;
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                t3_2 adSize = t3_2.x();
                r4.l_2 clientFactory = n.f.b;
                Objects.requireNonNull(clientFactory);
                i0_2 adManager = (i0_2) new f_2(clientFactory, context, adSize,
                        "ca-app-pub-0000000000000000/0000000000", adapterCreator).d(context, false);
                z3_2 orientation = new z3_2(1);
                if (adManager != null) {
                    adManager.m3(orientation);
                    adManager.q1(new dk(callback, "ca-app-pub-0000000000000000/0000000000"));
                    adManager.z2(parcelFactory.a(context, internalRequest));
                }
            } catch (RemoteException e) {
                m50.i("#007 Could not call remote method.", e);
            }
        }
    }

    /**
     * Check if ad exists and can be shown. A loaded ad is used for at most four hours.
     */
    public final boolean isAdAvailable() {
        // Example: an ad loaded three hours ago gives 10,800,000 ms, below 14,400,000 (4 ×
        // 3,600,000), so it counts as available; at exactly four hours the strict comparison
        // rejects it.
        return appOpenAd != null && (new Date()).getTime() - this.loadTime < 14400000L;
    }

    /**
     * LifecycleObserver methods
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        // Show the ad (if available) when the app moves to foreground.
        if (!isShowingAd && isAdAvailable()) {
            Log.d("AppOpenManager", "Will show ad.");

            // The callback receives this manager so it can act on it while the ad is on screen;
            // the ad is shown over the activity recorded by the activity callbacks.
            AppOpenFullScreenCallback fullScreenContentCallback =
                    new AppOpenFullScreenCallback(this);

            appOpenAd.a(fullScreenContentCallback);
            appOpenAd.b(currentActivity);

        } else {
            Log.d("AppOpenManager", "Can not show ad.");
            // Falls back to loading, so a missing or expired ad is replaced in time for a later
            // foreground event.
            loadAd();
        }
        Log.d("AppOpenManager", "onStart");
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        // Both started and resumed record the activity, so currentActivity is whichever screen
        // reached either state most recently.
        currentActivity = activity;
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public final void onActivityPaused(Activity activity) {

    }

    @Override
    public final void onActivityStopped(Activity activity) {

    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        // Drops the reference when any activity is destroyed, so a finished activity is not held;
        // the next start or resume sets it again.
        currentActivity = null;
    }
}
