/*
 * Starts Mobile Ads SDK initialization when the application process is created, then creates the
 * AppOpenManager. Under the setting manager's lock, the listener is either queued or queued
 * together with a flag that makes this call start the work. The work itself runs afterwards under
 * a second lock, on one of two executors or on the calling thread.
 */
package com.veltario.timestable.ads.appOpen;

import android.app.Application;
import android.os.RemoteException;

import java.util.Objects;

import r4.h2_2;
import r4.i2_2;
import r4.k2_2;
import r4.l2_2;
import r4.o_2;

import t5.d50;
import t5.ko;
import t5.kx;
import t5.m50;
import t5.vp;

public class MyApplication extends Application {
    @Override
    public final void onCreate() {
        super.onCreate();

        InitCompleteListener initCompleteListener = new InitCompleteListener();

        // Initialize the Mobile Ads SDK.
        l2_2 settingManager = l2_2.b();
        // Set only in the branch that takes on the initialization, so the setup below runs outside
        // the first lock and only for this caller. The other two branches start nothing further
        // here.
        boolean startInitialization = false;
        Object lock = settingManager.a;
        synchronized (lock) {
            if (settingManager.c) {
                // Initialization is already running: only queue the listener.
                settingManager.b.add(initCompleteListener);
            } else if (!settingManager.d) {
                settingManager.c = true;
                settingManager.b.add(initCompleteListener);
                startInitialization = true;
            } else {
                settingManager.a();
            }
        }
        if (startInitialization) {
            // A RemoteException from the setup calls is logged and execution continues, so the
            // dispatch below still runs.
            synchronized (settingManager.e) {
                try {
                    if (false) {
                        throw (RemoteException) null;
                    }
                    settingManager.e(this);
                    settingManager.f.H3(new k2_2(settingManager));
                    settingManager.f.t2(new kx());
                    Objects.requireNonNull(settingManager.g);
                    Objects.requireNonNull(settingManager.g);
                } catch (RemoteException e) {
                    m50.h("MobileAdsSettingManager initialization failed", e);
                }
                ko.c(this);
                // One of three paths finishes the work: either of two executors, each given the
                // manager, this application and the listener, or a direct call on the thread
                // running onCreate.
                if ((Boolean) vp.a.e() && (Boolean) o_2.d.c.a(ko.H7)) {
                    m50.b("Initializing on bg thread");
                    d50.a.execute(new h2_2(settingManager, this, initCompleteListener));
                } else if ((Boolean) vp.b.e() && (Boolean) o_2.d.c.a(ko.H7)) {
                    d50.b.execute(new i2_2(settingManager, this, initCompleteListener));
                } else {
                    m50.b("Initializing on calling thread");
                    settingManager.d(this);
                }
            }
        }

        // Created last and not stored; its constructor registers it with this application and with
        // the process lifecycle.
        new AppOpenManager(this);
    }
}
