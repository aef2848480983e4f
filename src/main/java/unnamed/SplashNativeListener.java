package unnamed;

import android.view.View;

import com.evnetor.bhoo.abhilekh.landrecords.MPLandRecordsBhooAbhilekhi.Activities.NativeAdLoader;
import com.evnetor.bhoo.abhilekh.landrecords.MPLandRecordsBhooAbhilekhi.Activities.Splash_Screen;

/**
 * Native ad events on the splash after a reload: opening the ad loads another one, and a loaded
 * ad takes the place of the header and the static placeholder.
 */
public class SplashNativeListener implements NativeAdLoader.AdListener {
    public final Splash_Screen activity;

    public SplashNativeListener(Splash_Screen activity) {
        this.activity = activity;
    }

    @Override
    public void onAdOpened() {
        Splash_Screen.loadSplashAd(activity);
    }

    @Override
    public void onAdFailed() {
    }

    @Override
    public void onAdLoaded() {
        activity.headerImage.setVisibility(View.GONE);
        activity.staticAdLayout.setVisibility(View.GONE);
    }
}
