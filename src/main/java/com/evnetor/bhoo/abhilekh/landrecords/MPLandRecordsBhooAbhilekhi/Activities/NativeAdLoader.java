package com.evnetor.bhoo.abhilekh.landrecords.MPLandRecordsBhooAbhilekhi.Activities;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import unnamed.AdConfig;

/**
 * Loads a native ad (unit "Google_native") into a container and keeps it in nativeAd for the next
 * screen. Callers set listener right after loadAd; the ad SDK reports later, on the main thread.
 */
public class NativeAdLoader {
    public interface AdListener {
        void onAdOpened();

        void onAdFailed();

        void onAdLoaded();
    }

    public AdListener listener;
    public NativeAd nativeAd;

    public void loadAd(final Activity activity, final LinearLayout container, final String placement) {
        new AdLoader.Builder(activity, AdConfig.getString("Google_native", ""))
                .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd ad) {
                        nativeAd = ad;
                        showAd(ad, activity, container, placement);
                        listener.onAdLoaded();
                    }
                })
                .withAdListener(new com.google.android.gms.ads.AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        listener.onAdFailed();
                    }

                    @Override
                    public void onAdOpened() {
                        listener.onAdOpened();
                    }
                })
                .build()
                .loadAd(new AdRequest.Builder().build());
    }

    /** Shows the ad's headline in a native ad view that replaces the container's content. */
    public void showAd(NativeAd nativeAd, Activity activity, LinearLayout container, String placement) {
        NativeAdView adView = new NativeAdView(activity);
        TextView headline = new TextView(activity);
        headline.setText(nativeAd.getHeadline());
        adView.addView(headline);
        adView.setHeadlineView(headline);
        adView.setNativeAd(nativeAd);
        container.removeAllViews();
        container.addView(adView);
    }
}
