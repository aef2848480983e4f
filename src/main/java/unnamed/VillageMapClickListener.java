/*
 * Click handler for the home screen's village map tile: it starts StateViseList_Activity with an
 * explicit intent and does not finish the home activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.evnetor.bhoo.abhilekh.landrecords.MPLandRecordsBhooAbhilekhi.Villages.StateViseList_Activity;
import com.evnetor.bhoo.abhilekh.landrecords.MPLandRecordsBhooAbhilekhi.Activities.FirstActivity;

/**
 * Village map tile: opens the state list.
 */
public class VillageMapClickListener implements View.OnClickListener {
    public final FirstActivity activity;

    public VillageMapClickListener(FirstActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, StateViseList_Activity.class));
    }
}
