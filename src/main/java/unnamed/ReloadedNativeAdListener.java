package unnamed;

import android.view.View;

import com.evnetor.bhoo.abhilekh.landrecords.MPLandRecordsBhooAbhilekhi.Activities.FirstActivity;
import com.evnetor.bhoo.abhilekh.landrecords.MPLandRecordsBhooAbhilekhi.Activities.NativeAdLoader;

/**
 * Native ad events on the home screen after a reload: a loaded ad replaces the header image, and
 * opening it requests a fresh one.
 */
public class ReloadedNativeAdListener implements NativeAdLoader.AdListener {
    public final FirstActivity activity;

    public ReloadedNativeAdListener(FirstActivity activity) {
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
    public void onAdOpened() {
        FirstActivity.showSplashAd(activity);
    }
}
