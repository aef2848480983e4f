/*
 * Click handler that starts Calculator_Activity with an explicit intent from the home screen it
 * was built with, passing no extras.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.evnetor.bhoo.abhilekh.landrecords.MPLandRecordsBhooAbhilekhi.Coders.Calculator_Activity;
import com.evnetor.bhoo.abhilekh.landrecords.MPLandRecordsBhooAbhilekhi.Activities.FirstActivity;

/**
 * Calculator tile: opens the area calculator.
 */
public class CalculatorClickListener implements View.OnClickListener {
    /**
     * Kept so the click can start the new screen from this activity's context.
     */
    public final FirstActivity activity;

    public CalculatorClickListener(FirstActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, Calculator_Activity.class));
    }
}
