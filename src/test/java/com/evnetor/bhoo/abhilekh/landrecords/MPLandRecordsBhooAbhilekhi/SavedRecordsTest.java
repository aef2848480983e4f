/*
 * Checks the saved-records screen under Robolectric: two records are written through LandActivity,
 * and SavedActivity must then list them newest first, open the image viewer for a tapped row, and
 * delete one row's file and database entry while keeping the other. The save helper depends on
 * LandActivity's static khasraNo and villageName fields, so both must be set before it is called.
 * It reads the file path back from the intent that saving starts. The second test covers an empty
 * table, where the screen toasts and finishes.
 */
package com.evnetor.bhoo.abhilekh.landrecords.MPLandRecordsBhooAbhilekhi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.DatabaseUtils;
import android.os.Environment;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evnetor.bhoo.abhilekh.landrecords.MPLandRecordsBhooAbhilekhi.Activities.LandActivity;
import com.evnetor.bhoo.abhilekh.landrecords.MPLandRecordsBhooAbhilekhi.Activities.SavedActivity;
import com.evnetor.bhoo.abhilekh.landrecords.MPLandRecordsBhooAbhilekhi.Activities.Show_Image_Activity;

import java.io.File;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.Harness;

@RunWith(RobolectricTestRunner.class)
public class SavedRecordsTest {
    /**
     * Saves three bytes under the given khasra number and returns the path LandActivity passes as
     * the "filename" extra of the activity it starts; getNextStartedActivity removes that intent,
     * so each call reads its own save's path.
     */
    String save(LandActivity land, String khasra) throws IOException {
        // Static state read by the save; the row text checked later comes from this value.
        LandActivity.khasraNo = khasra;
        land.save(new byte[]{1, 2, 3}, "0");
        return shadowOf(land).getNextStartedActivity().getStringExtra("filename");
    }

    @Test
    public void listsNewestFirstViewsAndDeletes() throws Exception {
        Harness.registerMediaStore();
        LandActivity land = Robolectric.buildActivity(LandActivity.class).get();
        LandActivity.villageName = "Ratibad";
        // Saved in this order, so "45" is the newer record and must head the list.
        String older = save(land, "12"), newer = save(land, "45");
        // the folder SavedActivity reads below Android Q
        assertEquals(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "MPEvnetor"),
                new File(newer).getParentFile());

        // setup() runs the full lifecycle, so the list loads as it would on screen.
        SavedActivity saved = Robolectric.buildActivity(SavedActivity.class).setup().get();
        RecyclerView list = saved.recyclerList;
        // The rows appear only after loading, so the test waits for both before reading them.
        AppWaits.until(() -> list.getChildCount() == 2);
        assertEquals("45", ((TextView) list.getChildAt(0).findViewById(R.id.txt_name)).getText().toString());
        assertEquals("12", ((TextView) list.getChildAt(1).findViewById(R.id.txt_name)).getText().toString());

        // The view control of the first row must start the viewer with the newer file's path.
        list.getChildAt(0).findViewById(R.id.ll_view).performClick();
        assertEquals(newer, shadowOf(saved).getNextStartedActivity().getStringExtra("filename"));
        // A tap on the row itself also opens Show_Image_Activity; peek checks the target without
        // removing the intent the next line reads.
        list.getChildAt(1).performClick();
        assertEquals(Show_Image_Activity.class.getName(),
                shadowOf(saved).peekNextStartedActivity().getComponent().getClassName());
        assertEquals(older, shadowOf(saved).getNextStartedActivity().getStringExtra("filename"));

        // Deleting the first row must remove only the newer file and leave exactly one row in the
        // saved table.
        list.getChildAt(0).findViewById(R.id.ll_delete).performClick();
        assertFalse(new File(newer).exists());
        assertTrue(new File(older).exists());
        assertEquals(1, DatabaseUtils.queryNumEntries(saved.databaseHelper.getReadableDatabase(), "saved"));
        // The list redraws after the delete, so the test waits for one row before checking that it
        // holds the older record.
        AppWaits.until(() -> list.getChildCount() == 1);
        assertEquals("12", ((TextView) list.getChildAt(0).findViewById(R.id.txt_name)).getText().toString());
    }

    @Test
    public void emptyTableToastsAndCloses() {
        // With nothing saved, setup alone must show the toast and finish the screen.
        SavedActivity saved = Robolectric.buildActivity(SavedActivity.class).setup().get();
        assertEquals("No stored data...", ShadowToast.getTextOfLatestToast().toString());
        assertTrue(saved.isFinishing());
    }
}
