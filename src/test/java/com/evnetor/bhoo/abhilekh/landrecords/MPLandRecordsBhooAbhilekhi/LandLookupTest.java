/*
 * Robolectric test of the land record lookup. It starts LandActivity and taps through the
 * district, tahsil, village, search and name fragments. It then checks the started image viewer
 * and the saved database row, and checks that search options still reach the activity after a
 * recreate.
 */
package com.evnetor.bhoo.abhilekh.landrecords.MPLandRecordsBhooAbhilekhi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.evnetor.bhoo.abhilekh.landrecords.MPLandRecordsBhooAbhilekhi.Activities.LandActivity;
import com.evnetor.bhoo.abhilekh.landrecords.MPLandRecordsBhooAbhilekhi.Activities.Show_Image_Activity;
import com.evnetor.bhoo.abhilekh.landrecords.MPLandRecordsBhooAbhilekhi.Fragments.*;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import standin.Harness;
import standin.StandInServer;
import unnamed.DatabaseHelper;

@RunWith(RobolectricTestRunner.class)
public class LandLookupTest {
    LandActivity land;

    Fragment shown() {
        return land.getSupportFragmentManager().findFragmentById(R.id.frame_container);
    }

    void tap(Class<?> screen, int row) throws InterruptedException {
        // Waits until a fragment of the given class is shown, has a view, and its category_list
        // has more than row children, so the click below cannot hit a missing row.
        AppWaits.until(() -> screen.isInstance(shown()) && shown().getView() != null
                && ((RecyclerView) shown().getView().findViewById(R.id.category_list)).getChildCount() > row);
        ((RecyclerView) shown().getView().findViewById(R.id.category_list)).getChildAt(row).performClick();
    }

    @Test
    public void lookupSavesTheRecordAndShowsItZoomable() throws InterruptedException {
        Harness.start();
        Harness.registerMediaStore();
        ActivityController<LandActivity> controller = Robolectric.buildActivity(LandActivity.class).setup();
        land = controller.get();
        tap(districtFragment.class, 0);
        tap(tahsilFragment.class, 0);
        tap(villageFragment.class, 0);
        AppWaits.until(() -> shown() instanceof searchFragment);
        ((searchFragment) shown()).radio2.performClick();
        // radio2 moves the search on to the name list, whose first row produces the record image.
        tap(nameFragment.class, 0);
        // Polled because the viewer is not started synchronously by the click.
        AppWaits.until(() -> shadowOf(land).peekNextStartedActivity() != null);

        Intent shows = shadowOf(land).getNextStartedActivity();
        assertEquals(Show_Image_Activity.class.getName(), shows.getComponent().getClassName());
        File image = new File(shows.getStringExtra("filename"));
        assertTrue(image.length() > 0);
        assertTrue(image.getName().startsWith("12_"));
        SQLiteDatabase db = new DatabaseHelper(land).getReadableDatabase();
        assertEquals(1, DatabaseUtils.queryNumEntries(db, "saved"));
        // The saved name is the file name without its .png suffix and the village is Ratibad; the
        // query rebuilds file name plus village so both can be compared in one string.
        assertEquals(image.getName() + " Ratibad",
                DatabaseUtils.stringForQuery(db, "select name || '.png ' || village from saved", null));

        Show_Image_Activity viewer = Robolectric.buildActivity(Show_Image_Activity.class, shows).setup().get();
        // The title joins village and record number, Ratibad - 12, which matches the 12_ file
        // prefix.
        assertEquals("Ratibad - 12", viewer.titleText.getText().toString());
        assertNotNull(viewer.imageView.getDrawable());
        assertTrue(viewer.imageView.isZoomable());

        land.onBackPressed();
        AppWaits.until(() -> shown() instanceof searchFragment);

        // A rotation recreates the screen with its fragments (the server is down, so no new list
        // replaces them); the restored search options still reach the screen.
        StandInServer.down = true;
        try {
            land = controller.recreate().get();
            ((searchFragment) shown()).radio1.performClick();
            // radio1 on the restored search fragment must set the static khasraType to 1.
            assertEquals(1, LandActivity.khasraType);
        } finally {
            StandInServer.down = false;
        }
    }
}
