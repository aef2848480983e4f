package unnamed;

import android.view.View;

import com.evnetor.bhoo.abhilekh.landrecords.MPLandRecordsBhooAbhilekhi.Activities.BannerAdLoader;
import com.evnetor.bhoo.abhilekh.landrecords.MPLandRecordsBhooAbhilekhi.Activities.FirstActivity;

/**
 * Banner events on the home screen after a reload: a loaded ad replaces the header image, and
 * opening it requests a fresh one.
 */
public class ReloadedBannerAdListener implements BannerAdLoader.AdListener {
    public final FirstActivity activity;

    public ReloadedBannerAdListener(FirstActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
        activity.imgHeader.setVisibility(View.GONE);
    }

    @Override
    public void onAdFailed() {
    }

    @Override
    public void onAdClosed() {
    }

    @Override
    public void onAdOpened() {
        FirstActivity.showSplashAd(activity);
    }
}
