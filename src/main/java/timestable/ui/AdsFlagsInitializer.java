/*
 * Runs a double-checked, one-time setup of the shared flag holder o_2.d.c. Under its lock, the
 * setup records the application context, reads package metadata, opens the flag preferences,
 * registers the holder as their change listener, publishes an io provider to pq.a, and then sets
 * c. zza_5 always returns null.
 */
package timestable.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import h5.j_2;

import r4.o_2;

import t5.eo;
import t5.ho;
import t5.io;
import t5.jo;
import t5.ko;
import t5.mk1;
import t5.pq;

/**
 * Loads the ads flag configuration once, from the app metadata and the flag preferences.
 */
public final class AdsFlagsInitializer implements mk1 {
    public Context context;

    public AdsFlagsInitializer(Context context) {
        this.context = context;
    }

    @Override
    public final Object zza_5() {
        Context context = this.context;
        eo adsConfig = ko.a;
        jo flags = o_2.d.c;
        if (!flags.c) {
            synchronized (flags.a) {
                // c is checked again inside the lock, so only one thread performs the setup.
                if (!flags.c) {
                    if (!flags.d) {
                        flags.d = true;
                    }
                    // Falls back to the given context when no application context exists.
                    Context applicationContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
                    flags.g = applicationContext;
                    try {
                        // Failures to read the metadata are swallowed, f keeps its old value, and
                        // setup continues.
                        flags.f = q5.c_2.a(applicationContext).b(flags.g.getPackageName(), 128).metaData;
                    } catch (PackageManager.NameNotFoundException | NullPointerException ignored) {
                    }
                    try {
                        // The preferences come from the context returned by j_2.a, else the
                        // application context, else the original context.
                        Context remoteContext = j_2.a(context);
                        if (remoteContext == null) {
                            remoteContext = context.getApplicationContext();
                        }
                        if (remoteContext != null) {
                            context = remoteContext;
                        }
                        ho flagStore = o_2.d.b;
                        SharedPreferences preferences = context.getSharedPreferences("google_ads_flags", 0);
                        flags.e = preferences;
                        if (preferences != null) {
                            preferences.registerOnSharedPreferenceChangeListener(flags);
                        }
                        io flagProvider = new io(flags);
                        pq.a.set(flagProvider);
                        flags.b();
                        flags.c = true;
                    } finally {
                        flags.d = false;
                        flags.b.open();
                    }
                }
            }
        }
        return null;
    }
}
