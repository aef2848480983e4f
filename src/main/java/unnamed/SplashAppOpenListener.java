package unnamed;

import android.content.Intent;

import com.evnetor.bhoo.abhilekh.landrecords.MPLandRecordsBhooAbhilekhi.Activities.Privacypolicy_Action;
import com.evnetor.bhoo.abhilekh.landrecords.MPLandRecordsBhooAbhilekhi.Activities.Splash_Screen;
import com.evnetor.bhoo.abhilekh.landrecords.MPLandRecordsBhooAbhilekhi.Ads.AppOpenManager;

/**
 * The splash's app-open ad step: once the ad closes or fails to show, the splash stops waiting and
 * moves on to the terms gate.
 */
public class SplashAppOpenListener implements AppOpenManager.AdCallback {
    public final Splash_Screen activity;

    public SplashAppOpenListener(Splash_Screen activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        moveOn();
    }

    @Override
    public void onAdFailed() {
        moveOn();
    }

    private void moveOn() {
        activity.splashTimer.cancel();
        activity.startActivity(new Intent(activity, Privacypolicy_Action.class));
        activity.finish();
    }
}
