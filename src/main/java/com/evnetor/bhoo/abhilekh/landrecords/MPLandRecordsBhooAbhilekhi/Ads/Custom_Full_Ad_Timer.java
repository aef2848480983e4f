package com.evnetor.bhoo.abhilekh.landrecords.MPLandRecordsBhooAbhilekhi.Ads;

import android.app.Activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import unnamed.AdConfig;

/**
 * The timed full-screen ad (unit "google_app_full"): each showTimedAd shows the held ad, if any,
 * and loads the next one; timerListener hears when this step is over.
 */
public class Custom_Full_Ad_Timer {
    public interface TimerListener {
        void onAdClosed();
    }

    public TimerListener timerListener;
    private InterstitialAd interstitialAd;

    public void showTimedAd(Activity activity) {
        InterstitialAd ad = interstitialAd;
        interstitialAd = null;
        load(activity);
        if (ad == null) {
            timerListener.onAdClosed();
            return;
        }
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                timerListener.onAdClosed();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError error) {
                timerListener.onAdClosed();
            }
        });
        ad.show(activity);
    }

    private void load(Activity activity) {
        InterstitialAd.load(activity, AdConfig.getString("google_app_full", ""), new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        interstitialAd = ad;
                    }
                });
    }
}
