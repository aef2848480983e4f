/*
 * Success callback for an app-update info request: when the reported install status is DOWNLOADED,
 * it asks the home activity to show its update snackbar, and it ignores every other status.
 */
package unnamed;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.install.model.InstallStatus;

import com.evnetor.bhoo.abhilekh.landrecords.MPLandRecordsBhooAbhilekhi.Activities.FirstActivity;

/**
 * Update check on resume: an update downloaded while away brings back the install snackbar.
 */
public class ResumeUpdateInfoListener implements OnSuccessListener<AppUpdateInfo> {
    public final FirstActivity activity;

    public ResumeUpdateInfoListener(FirstActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(AppUpdateInfo info) {
        // A failed task never reaches this listener, since only success is delivered here.
        if (info.installStatus() == InstallStatus.DOWNLOADED) {
            activity.showUpdateSnackbar();
        }
    }
}
