/*
 * Robolectric tests for the home screen's recommended app lists. Apps are split by type into two
 * recyclers and the fetch date is cached. A same-day cache is shown without a request, and a
 * failed request on a stale date clears the stored date.
 */
package com.evnetor.bhoo.abhilekh.landrecords.MPLandRecordsBhooAbhilekhi;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.evnetor.bhoo.abhilekh.landrecords.MPLandRecordsBhooAbhilekhi.Activities.FirstActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;
import unnamed.AdConfig;

@RunWith(RobolectricTestRunner.class)
public class RecommendedAppsTest {
    /**
     * Holds one app of type 1 only, so just the new-update list gets a row and the trading
     * container is hidden.
     */
    static final String TYPE1_ONLY = "{\"App_Version\":\"1.4\",\"RecomendedApps\":[{\"name\":\"A\",\"icon\":\"\","
            + "\"icon2\":\"\",\"icon3\":\"\",\"link\":\"https://example.com/a\",\"type\":\"1\"}]}";

    @After
    public void up() {
        // Clears the down flag after each test so a failure in mid-test does not carry into the
        // next one.
        StandInServer.down = false;
    }

    @Test
    public void appsSplitByTypeAndOpenTheirLink() throws InterruptedException {
        AppWaits.adConfig();
        FirstActivity home = Robolectric.buildActivity(FirstActivity.class).setup().get();
        // Waits for the trading adapter to exist and the update list to be laid out, so
        // findViewHolderForAdapterPosition below finds a row.
        AppWaits.until(() -> home.tradingAppsRecycler.getAdapter() != null && !home.newUpdateAppsRecycler.isLayoutRequested());
        assertEquals(3, home.newUpdateAppsRecycler.getAdapter().getItemCount());
        assertEquals(2, home.tradingAppsRecycler.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, home.updateAppsContainer.getVisibility());
        assertEquals(View.VISIBLE, home.tradingAppsContainer.getVisibility());
        assertEquals(home.getCurrentDate(), AdConfig.getString("recommanded_date", ""));
        home.newUpdateAppsRecycler.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.example.mandi", open.getDataString());
    }

    @Test
    public void sameDayCacheNeedsNoRequestAndAFailedRequestClearsTheDate() throws InterruptedException {
        AppWaits.adConfig();
        AdConfig.putString("rec_data", TYPE1_ONLY);
        // Today's date in dd-MMM-yyyy form, so the cache counts as current.
        AdConfig.putString("recommanded_date", new SimpleDateFormat("dd-MMM-yyyy").format(new Date()));
        StandInServer.down = true;
        FirstActivity home = Robolectric.buildActivity(FirstActivity.class).setup().get();
        // Checked right after setup with the server down, so the row can only come from the cached
        // rec_data.
        assertEquals(1, home.newUpdateAppsRecycler.getAdapter().getItemCount());
        assertEquals(View.GONE, home.tradingAppsContainer.getVisibility());

        AdConfig.putString("recommanded_date", "01-Jan-2020");
        Robolectric.buildActivity(FirstActivity.class).setup();
        // The default x means a missing key keeps the wait going; only a stored empty string ends
        // it.
        AppWaits.until(() -> AdConfig.getString("recommanded_date", "x").isEmpty());
    }
}
