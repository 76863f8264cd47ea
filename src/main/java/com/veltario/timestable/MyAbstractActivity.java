/*
 * Base for screens that share a back button, a title and interstitial ads. onCreate sets the
 * subclass's layout, then calls initViews and initData, then fills the title and back button,
 * which the layout must contain as button_go_back and activity_title, and finally picks an ad
 * controller from the "appUsing" preferences. Navigation through startActivityWithAd and the back
 * button shows an interstitial whenever the controller has one.
 */
package com.veltario.timestable;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.TextView;

import ads.AdBase;
import ads.AdController;
import ads.AdHost;
import ads.InterstitialAds;
import ads.TrialInterstitialAds;

import androidx.appcompat.app.AppCompatActivity;

import app.callbacks.BackPressClickListener;

/**
 * Base activity that sets up the layout, the title, the back button and the interstitial ads.
 */
public abstract class MyAbstractActivity extends AppCompatActivity implements AdHost {
    public AdController adController;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Обязательно: установить содержимое макета
        setContentView(getLayoutResId());

        initViews();
        initData();

        String title = getTitleText();
        ImageButton backButton = findViewById(R.id.button_go_back);
        backButton.setOnClickListener(new BackPressClickListener(this));

        TextView titleTextView = findViewById(R.id.activity_title);
        titleTextView.setText(title);

        SharedPreferences preferences = getSharedPreferences("appUsing", 0);
        int adsTrialInterstitial = preferences.getInt("adsTrialInterstitial", 0);

        int removeAd = preferences.getInt("remove_ad", 0);
        // remove_ad is checked first, then the trial count: remove_ad 0 with adsTrialInterstitial
        // 3, as set on first launch, gives TrialInterstitialAds; both 0 give InterstitialAds with
        // this screen's ad unit id; an owned purchase storing 1000000 in remove_ad gives AdBase.
        adController = (removeAd > 0) ? new AdBase(this) :
                (adsTrialInterstitial > 0)
                ? new TrialInterstitialAds(this,this)
                : new InterstitialAds( this,this,getInterstitialAdId());
    }

    // The ad unit id of this screen's interstitial.
    public abstract String getInterstitialAdId();

    /// Abstract methods to be implemented by subclasses
    public abstract int getLayoutResId();

    public abstract void initViews();

    public abstract String getTitleText();

    public void startActivityWithAd(Intent intentToStart) {
        // With an interstitial available, the intent is handed to the controller instead of being
        // started here.
        if (adController != null && adController.getInterstitialAd() != null) {
            adController.setIntent(intentToStart);
            adController.showAd();
        } else {
            startActivity(intentToStart);
        }
    }

    public abstract void initData();

    @Override
    public void onBackPressed() {
        if (adController != null && adController.getInterstitialAd() != null) {
            adController.showAd();
        } else {
            super.onBackPressed();
        }
    }
}
