package appopenads;

import android.util.Log;

import com.veltario.timestable.ads.appOpen.AppOpenManager;

import z5.l0_2;

/**
 * Marks the app-open ad as showing, and after it closes or fails drops it and loads the next one.
 */
public class AppOpenFullScreenCallback extends l0_2 {
    public final AppOpenManager manager;

    public AppOpenFullScreenCallback(AppOpenManager manager) {
        this.manager = manager;
    }

    @Override
    public void p() {
        manager.appOpenAd = null;
        AppOpenManager.isShowingAd = false;
        manager.loadAd();
    }

    @Override
    public void r() {
        Log.d("AppOpenManager", "The app-open ad failed to show.");
        p();
    }

    @Override
    public void v() {
        AppOpenManager.isShowingAd = true;
    }
}
