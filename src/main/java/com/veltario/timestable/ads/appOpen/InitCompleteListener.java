package com.veltario.timestable.ads.appOpen;

import p4.b_2;

/**
 * Listener for the SDK initialization.
 */
public final class InitCompleteListener implements b_2 {

    /**
     * Does nothing on completion, so app start never waits for it.
     */
    @Override
    public final void a() {
        // The SDK initialization has completed.
    }
}
