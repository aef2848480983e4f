/*
 * Click handler that starts LandActivity from the home screen with an explicit intent and no
 * extras, leaving the home screen below it on the back stack.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.evnetor.bhoo.abhilekh.landrecords.MPLandRecordsBhooAbhilekhi.Activities.LandActivity;
import com.evnetor.bhoo.abhilekh.landrecords.MPLandRecordsBhooAbhilekhi.Activities.FirstActivity;

/**
 * Land records tile: opens the record lookup.
 */
public class LandRecordsClickListener implements View.OnClickListener {
    public final FirstActivity activity;

    public LandRecordsClickListener(FirstActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, LandActivity.class));
    }
}
