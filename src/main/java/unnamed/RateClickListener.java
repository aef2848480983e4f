/*
 * Click handler that opens the store details page of the running app. It appends the app's own
 * package name to the details address, so the link follows the package without any stored id.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.evnetor.bhoo.abhilekh.landrecords.MPLandRecordsBhooAbhilekhi.Activities.FirstActivity;

/**
 * Rate tile: opens this app's store page.
 */
public class RateClickListener implements View.OnClickListener {
    public final FirstActivity activity;

    public RateClickListener(FirstActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
    }
}
