package unnamed;

import com.evnetor.bhoo.abhilekh.landrecords.MPLandRecordsBhooAbhilekhi.Activities.FirstActivity;

/**
 * The timed full-screen ad's tick: shows the ad while the home screen is in the foreground
 * (ad_check_resume "1"); otherwise waits another interval.
 */
public class AdTimerRunnable implements Runnable {
    public final FirstActivity activity;

    public AdTimerRunnable(FirstActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (AdConfig.getString("ad_check_resume", "0").equals("1")) {
            activity.fullAdTimer.showTimedAd(activity);
        } else {
            activity.adHandler.postDelayed(this, activity.adIntervalMillis);
        }
    }
}
