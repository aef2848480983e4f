package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.evnetor.bhoo.abhilekh.landrecords.MPLandRecordsBhooAbhilekhi.Activities.FirstActivity;

/**
 * Ad slideshow: opens the store page of the app whose slide is showing.
 */
public class AdsClickListener implements View.OnClickListener {
    public final FirstActivity activity;

    public AdsClickListener(FirstActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.adStoreLinks[activity.slideIndex])));
    }
}
