/*
 * Receives the result of a Play in-app update check. Only when an update is available and the
 * flexible type is allowed does it ask the activity's appUpdateManager to start the flexible flow.
 * That flow's result comes back to the activity under UPDATE_REQUEST_CODE.
 */
package unnamed;

import android.content.IntentSender;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;

import com.evnetor.bhoo.abhilekh.landrecords.MPLandRecordsBhooAbhilekhi.Activities.FirstActivity;

/**
 * First update check: starts the flexible update flow when an update is available and allowed.
 */
public class CreateUpdateInfoListener implements OnSuccessListener<AppUpdateInfo> {
    /**
     * Request code the activity receives in its result callback for this flow.
     */
    public static final int UPDATE_REQUEST_CODE = 17;
    public final FirstActivity activity;

    public CreateUpdateInfoListener(FirstActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(AppUpdateInfo info) {
        if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                && info.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
            try {
                activity.appUpdateManager.startUpdateFlowForResult(info, AppUpdateType.FLEXIBLE, activity, UPDATE_REQUEST_CODE);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        }
    }
}
