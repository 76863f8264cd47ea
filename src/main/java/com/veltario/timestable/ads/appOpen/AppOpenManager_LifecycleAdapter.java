package com.veltario.timestable.ads.appOpen;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

/**
 * Routes process lifecycle events to AppOpenManager.onStart. Every other event is ignored.
 */
public class AppOpenManager_LifecycleAdapter implements GeneratedAdapter {

    public final AppOpenManager appOpenManager;

    public AppOpenManager_LifecycleAdapter(AppOpenManager receiver) {
        this.appOpenManager = receiver;
    }

    @Override
    public final void callMethods(LifecycleOwner source, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // The onAny pass has no handler here.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            if (hasLogger) {
                // Record the call and skip it if onStart was already delivered.
                // Bit 1 is set before onStart runs, so a repeat dispatch with the same logger is
                // dropped.
                boolean alreadyCalled = !logger.approveCall("onStart", 1);
                if (alreadyCalled) {
                    return;
                }
            }
            appOpenManager.onStart();
        }
    }
}
