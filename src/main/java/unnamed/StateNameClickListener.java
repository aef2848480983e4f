/*
 * Shows a city list dialog built from three string arrays. Choosing an entry stores the city id,
 * name and state on the home activity and in its preferences, shows the fuel progress bar and
 * list, and starts a new FuelPriceTask to fetch prices again.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.evnetor.bhoo.abhilekh.landrecords.MPLandRecordsBhooAbhilekhi.Activities.FirstActivity;
import com.evnetor.bhoo.abhilekh.landrecords.MPLandRecordsBhooAbhilekhi.R;

/**
 * City line above the fuel prices: picks a city from the list, keeps it and reloads the prices.
 */
public class StateNameClickListener implements View.OnClickListener {
    public final FirstActivity activity;

    public StateNameClickListener(FirstActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // names, ids and states are parallel arrays where one index describes one city, so they
        // must keep the same length and order.
        final String[] names = activity.getResources().getStringArray(R.array.city_names);
        final String[] ids = activity.getResources().getStringArray(R.array.city_ids);
        final String[] states = activity.getResources().getStringArray(R.array.city_states);
        new AlertDialog.Builder(activity)
                .setTitle("Select City")
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is the tapped row's index into all three arrays; in the tests, row
                        // 1 gives id 14, Indore, Madhya Pradesh.
                        activity.cityId = ids[which];
                        activity.cityName = names[which];
                        activity.stateName = states[which];
                        activity.preferenceHelper.editor.putString("cityid", activity.cityId);
                        activity.preferenceHelper.editor.putString("cityname", activity.cityName);
                        activity.preferenceHelper.editor.putString("statename", activity.stateName);
                        // The choice is committed before the fetch starts, so it is kept whatever
                        // the request does.
                        activity.preferenceHelper.editor.commit();
                        // Making the progress bar visible again is what the tests' loaded wait
                        // watches go back to hidden.
                        activity.progressFuelPrice.setVisibility(View.VISIBLE);
                        activity.fuelInfoRecycler.setVisibility(View.VISIBLE);
                        activity.new FuelPriceTask().execute();
                    }
                })
                .show();
    }
}
