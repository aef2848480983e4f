/*
 * Click handler that builds and shows an AlertDialog with the disclaimer title and text from
 * string resources; it takes any Activity, not only the home screen.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.evnetor.bhoo.abhilekh.landrecords.MPLandRecordsBhooAbhilekhi.R;

/**
 * Disclaimer link: shows the disclaimer text in a plain dialog.
 */
public class DisclaimerClickListener implements View.OnClickListener {
    public final Activity activity;

    public DisclaimerClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Passing a null listener for OK makes that button only dismiss the dialog.
        new AlertDialog.Builder(activity)
                .setTitle(R.string.disclaimer_title)
                .setMessage(R.string.disclaimer_text)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
