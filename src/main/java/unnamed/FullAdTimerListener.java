package unnamed;

import com.evnetor.bhoo.abhilekh.landrecords.MPLandRecordsBhooAbhilekhi.Activities.FirstActivity;
import com.evnetor.bhoo.abhilekh.landrecords.MPLandRecordsBhooAbhilekhi.Ads.Custom_Full_Ad_Timer;

/**
 * Once the timed ad step is over, schedules the next one after the configured interval.
 */
public class FullAdTimerListener implements Custom_Full_Ad_Timer.TimerListener {
    public final FirstActivity activity;

    public FullAdTimerListener(FirstActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        activity.adHandler.postDelayed(activity.adRunnable, activity.adIntervalMillis);
    }
}
