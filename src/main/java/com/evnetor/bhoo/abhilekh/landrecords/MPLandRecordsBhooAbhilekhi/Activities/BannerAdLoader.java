package com.evnetor.bhoo.abhilekh.landrecords.MPLandRecordsBhooAbhilekhi.Activities;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import unnamed.AdConfig;

/**
 * Loads a banner (unit "google_app_banner") into a container and keeps it in loadedAd for the
 * next screen. Callers set listener right after loadAd; the ad SDK reports later, on the main
 * thread.
 */
public class BannerAdLoader {
    public interface AdListener {
        void onAdOpened();

        void onAdClosed();

        void onAdFailed();

        void onAdLoaded();
    }

    public AdListener listener;
    public AdView loadedAd;

    public void loadAd(final Activity activity, final LinearLayout container, final String placement) {
        final AdView adView = new AdView(activity);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(AdConfig.getString("google_app_banner", ""));
        adView.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdLoaded() {
                loadedAd = adView;
                showAd(activity, container, placement);
                listener.onAdLoaded();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                listener.onAdFailed();
            }

            @Override
            public void onAdOpened() {
                listener.onAdOpened();
            }

            @Override
            public void onAdClosed() {
                listener.onAdClosed();
            }
        });
        adView.loadAd(new AdRequest.Builder().build());
    }

    /** Moves the held banner into container, out of the screen that showed it before. */
    public void showAd(Activity activity, LinearLayout container, String placement) {
        if (loadedAd.getParent() != null) {
            ((ViewGroup) loadedAd.getParent()).removeView(loadedAd);
        }
        container.removeAllViews();
        container.addView(loadedAd);
    }
}
