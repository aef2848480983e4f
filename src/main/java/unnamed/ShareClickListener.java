/*
 * Builds a plain-text ACTION_SEND intent holding the Play Store details link for this package and
 * shows it through a system chooser.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.evnetor.bhoo.abhilekh.landrecords.MPLandRecordsBhooAbhilekhi.Activities.FirstActivity;

/**
 * Share tile: shares this app's store link.
 */
public class ShareClickListener implements View.OnClickListener {
    public final FirstActivity activity;

    public ShareClickListener(FirstActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        // The package name is read at click time, so the link follows the installed application
        // id.
        share.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + activity.getPackageName());
        activity.startActivity(Intent.createChooser(share, "Share via"));
    }
}
