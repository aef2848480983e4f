/*
 * Loads one app-open ad into appOpenAd with fetchAd and shows it with onStart over whichever
 * activity last resumed, which it tracks by registering itself for lifecycle callbacks in the
 * constructor. The held ad is dropped right after show, so each successful fetch gives at most one
 * showing and fetchAd must run again before the next. adCallback must be set before onStart when
 * no ad is held, since that path calls it without a null check, while the dismiss and show-failure
 * paths check for null.
 */
package com.evnetor.bhoo.abhilekh.landrecords.MPLandRecordsBhooAbhilekhi.Ads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;

import unnamed.AdConfig;

/**
 * Holds one app-open ad (unit "open_ad") and shows it over the current activity, which it tracks
 * through the activity lifecycle callbacks.
 */
public class AppOpenManager implements Application.ActivityLifecycleCallbacks {
    public interface AdCallback {
        void onAdClosed();

        void onAdFailed();
    }

    /** Told when a shown ad closes or fails to show; not on a load failure. */
    public AdCallback adCallback;
    /**
     * Loading uses the application context, so a load is not bound to any one activity.
     */
    private final Application application;
    private AppOpenAd appOpenAd;
    /**
     * Null until the first activity resumes.
     */
    private Activity currentActivity;

    public AppOpenManager(Application application) {
        this.application = application;
        application.registerActivityLifecycleCallbacks(this);
    }

    public void fetchAd() {
        AppOpenAd.load(application, AdConfig.getString("open_ad", ""), new AdRequest.Builder().build(),
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        // Only a successful load is handled, so a failure leaves appOpenAd as it
                        // was.
                        appOpenAd = ad;
                    }
                });
    }

    public boolean isAdAvailable() {
        return appOpenAd != null;
    }

    /** Shows the held ad (it can be shown once), or reports a failure when none is held. */
    public void onStart() {
        if (!isAdAvailable()) {
            adCallback.onAdFailed();
            return;
        }
        appOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                if (adCallback != null) {
                    adCallback.onAdClosed();
                }
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError error) {
                if (adCallback != null) {
                    adCallback.onAdFailed();
                }
            }
        });
        appOpenAd.show(currentActivity);
        // Cleared right after show, so isAdAvailable reports false until the next fetchAd
        // succeeds.
        appOpenAd = null;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // The last resumed activity is the one the next ad is shown over.
        currentActivity = activity;
    }

    /**
     * The remaining lifecycle callbacks are empty; only resume matters here.
     */
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
