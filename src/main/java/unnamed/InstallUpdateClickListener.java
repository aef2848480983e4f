/*
 * Click handler that calls completeUpdate on the activity's appUpdateManager, which installs the
 * already downloaded flexible update and restarts the app.
 */
package unnamed;

import android.view.View;

import com.evnetor.bhoo.abhilekh.landrecords.MPLandRecordsBhooAbhilekhi.Activities.FirstActivity;

/**
 * Install on the update snackbar: completes the downloaded update.
 */
public class InstallUpdateClickListener implements View.OnClickListener {
    public final FirstActivity activity;

    public InstallUpdateClickListener(FirstActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.appUpdateManager.completeUpdate();
    }
}
