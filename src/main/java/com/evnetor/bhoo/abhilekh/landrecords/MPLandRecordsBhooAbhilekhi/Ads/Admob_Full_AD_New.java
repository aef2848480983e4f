/*
 * Keeps loaded interstitials keyed by the AdConfig key of their unit id and hands one out per show
 * request. Each load method starts a load for one key, and a later successful load for the same
 * key replaces the ad held under it. Every show method goes through show, which takes the
 * earliest-inserted held ad, removes it so it is never shown twice, and calls the callback on
 * dismissal or on a failure to show. With nothing held the callback runs at once, so callers
 * always get control back. The rewarded ad is only loaded into rewardedAd.
 */
package com.evnetor.bhoo.abhilekh.landrecords.MPLandRecordsBhooAbhilekhi.Ads;

import android.app.Activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import unnamed.AdConfig;

/**
 * Loads the full-screen ads whose unit ids the splash stored, and shows one of them on a screen's
 * step. Each show hands on through AdCloseCallback: when the ad closes, or at once when none is
 * held.
 */
public class Admob_Full_AD_New {
    public interface AdCloseCallback {
        void onAdClosed();
    }

    /**
     * Created on the first getInstance call and then shared by every screen.
     */
    private static Admob_Full_AD_New instance;
    /** Loaded interstitials by their AdConfig key; each is shown once. */
    private final Map<String, InterstitialAd> fullAds = new LinkedHashMap<>();
    /**
     * Only a successful load writes this field.
     */
    private RewardedAd rewardedAd;

    public static Admob_Full_AD_New getInstance() {
        if (instance == null) {
            instance = new Admob_Full_AD_New();
        }
        return instance;
    }

    public void loadFullAd(Activity activity) {
        load(activity, "google_app_full");
    }

    public void loadFullAd2(Activity activity) {
        load(activity, "google_app_full2");
    }

    public void loadFullAd3(Activity activity) {
        load(activity, "google_app_full3");
    }

    public void loadSplashFullAd(Activity activity) {
        load(activity, "google_app_full_splash");
    }

    /**
     * Despite the key name, this loads a Google interstitial with the unit id stored under
     * "facebook_Full".
     */
    public void loadFacebookFullAd(Activity activity) {
        load(activity, "facebook_Full");
    }

    public void loadRewardedAd(Activity activity) {
        // The key is read exactly as spelled; a failed load leaves the previous ad in place.
        RewardedAd.load(activity, AdConfig.getString("google_rewareded", ""), new AdRequest.Builder().build(),
                new RewardedAdLoadCallback() {
                    @Override
                    public void onAdLoaded(RewardedAd ad) {
                        rewardedAd = ad;
                    }
                });
    }

    /**
     * These six methods behave the same; each takes the next held ad.
     */
    public void showFullAd(Activity activity, AdCloseCallback callback) {
        show(activity, callback);
    }

    public void showAd(Activity activity, AdCloseCallback callback) {
        show(activity, callback);
    }

    public void showBackPressAd(Activity activity, AdCloseCallback callback) {
        show(activity, callback);
    }

    public void showClickAd(Activity activity, AdCloseCallback callback) {
        show(activity, callback);
    }

    public void showInterstitial(Activity activity, AdCloseCallback callback) {
        show(activity, callback);
    }

    public void showInterstitialOnBack(Activity activity, AdCloseCallback callback) {
        show(activity, callback);
    }

    private void load(Activity activity, final String key) {
        // Only onAdLoaded is handled, so a failed load leaves the map unchanged.
        InterstitialAd.load(activity, AdConfig.getString(key, ""), new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        // Replacing an existing key keeps its original place in the LinkedHashMap
                        // order.
                        fullAds.put(key, ad);
                    }
                });
    }

    private void show(Activity activity, final AdCloseCallback callback) {
        // After loading "google_app_full" and then "google_app_full_splash", the first show gets
        // the former, the second the latter, and a third runs the callback at once.
        Iterator<InterstitialAd> held = fullAds.values().iterator();
        if (!held.hasNext()) {
            callback.onAdClosed();
            return;
        }
        InterstitialAd ad = held.next();
        // The ad leaves the map before showing, so it is not offered again even if the show fails.
        held.remove();
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                callback.onAdClosed();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError error) {
                callback.onAdClosed();
            }
        });
        // The content callback is set before show so dismissal or failure reaches the caller.
        ad.show(activity);
    }
}
