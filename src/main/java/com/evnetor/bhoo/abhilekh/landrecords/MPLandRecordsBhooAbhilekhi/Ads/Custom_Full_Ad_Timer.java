package com.evnetor.bhoo.abhilekh.landrecords.MPLandRecordsBhooAbhilekhi.Ads;

import android.app.Activity;

/**
 * The timed full-screen ad: each showTimedAd runs the full-screen ad step, loads the next ad and
 * tells timerListener when the step is over.
 */
public class Custom_Full_Ad_Timer {
    public interface TimerListener {
        void onAdClosed();
    }

    public TimerListener timerListener;

    public void showTimedAd(final Activity activity) {
        Admob_Full_AD_New.getInstance().showFullAd(activity, new Admob_Full_AD_New.AdCloseCallback() {
            @Override
            public void onAdClosed() {
                Admob_Full_AD_New.getInstance().loadFullAd(activity);
                timerListener.onAdClosed();
            }
        });
    }
}
