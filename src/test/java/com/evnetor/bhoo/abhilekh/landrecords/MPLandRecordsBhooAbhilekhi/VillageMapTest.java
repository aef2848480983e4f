/*
 * Walks the village screens from state to district to subdistrict to village, checking each list's
 * rows and starting the next screen by tapping the first row. The field next carries each tap's
 * intent into the following open call, so the calls must run in this order. The last tap produces
 * a map view intent. The refresh menu item on the district screen returns to the state list.
 */
package com.evnetor.bhoo.abhilekh.landrecords.MPLandRecordsBhooAbhilekhi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.evnetor.bhoo.abhilekh.landrecords.MPLandRecordsBhooAbhilekhi.Villages.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.Harness;

@RunWith(RobolectricTestRunner.class)
public class VillageMapTest {
    /**
     * The intent started by the last tap; it is null before the first open.
     */
    Intent next;

    <T extends Activity> T open(Class<T> screen, String... rows) throws InterruptedException {
        // Built with the previous tap's intent, so the screen receives whatever that tap selected.
        T activity = Robolectric.buildActivity(screen, next).setup().get();
        ListView list = activity.findViewById(R.id.listview);
        // The adapter is set only once the rows load, so the test waits for it.
        AppWaits.until(() -> list.getAdapter() != null);
        assertEquals(rows.length, list.getAdapter().getCount());
        for (int i = 0; i < rows.length; i++) {
            // Each row's view is made directly from the adapter, so rows that are off screen are
            // checked too.
            TextView rank = list.getAdapter().getView(i, null, list).findViewById(R.id.txt_rank);
            assertEquals(rows[i], rank.getText().toString());
        }
        // Taps the first row and keeps the started intent for the next call.
        shadowOf(list).performItemClick(0);
        next = shadowOf(activity).getNextStartedActivity();
        return activity;
    }

    @Test
    public void tapsThroughToAVillageMapAndRefreshGoesBackToStates() throws InterruptedException {
        Harness.start();
        open(StateViseList_Activity.class, "Madhya Pradesh", "Gujarat");
        DistrictViseList_Activity districts = open(DistrictViseList_Activity.class, "Bhopal", "Sehore");
        // Kept here because next is overwritten by the later opens.
        Intent subDistricts = next;
        open(SubDistrictViseList_Activity.class, "Huzur", "Berasia");
        open(VillagesList_Activity.class, "Ratibad (482001)", "Kolar (482002)", "Bilkhiriya (482003)", "Kerwa (482004)");
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        // The village name reaches the maps query without the code in brackets and with a trailing
        // space.
        assertEquals("http://maps.google.com/?q=Ratibad ", next.getDataString());

        assertEquals(SubDistrictViseList_Activity.class.getName(), subDistricts.getComponent().getClassName());
        // Refresh on a middle screen must go back to the state list and finish this screen.
        shadowOf(districts).clickMenuItem(R.id.action_refresh);
        assertEquals(StateViseList_Activity.class.getName(),
                shadowOf(districts).getNextStartedActivity().getComponent().getClassName());
        assertTrue(districts.isFinishing());
    }
}
