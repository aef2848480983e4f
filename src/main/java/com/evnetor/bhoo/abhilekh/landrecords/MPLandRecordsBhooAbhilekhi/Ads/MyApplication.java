package com.evnetor.bhoo.abhilekh.landrecords.MPLandRecordsBhooAbhilekhi.Ads;

import android.app.Application;

import com.google.android.gms.ads.MobileAds;

import unnamed.AdConfig;

/**
 * Opens the ad configuration and starts the ad SDK; the screens read the ad managers from the
 * statics.
 */
public class MyApplication extends Application {
    public static AppOpenManager appOpenManager;
    public static Custom_Full_Ad_Timer adTimer;

    @Override
    public void onCreate() {
        super.onCreate();
        AdConfig.open(this);
        MobileAds.initialize(this);
        appOpenManager = new AppOpenManager(this);
        adTimer = new Custom_Full_Ad_Timer();
    }
}
