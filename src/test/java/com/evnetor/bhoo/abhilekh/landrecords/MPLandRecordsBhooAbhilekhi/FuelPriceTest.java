/*
 * Robolectric tests for the home screen's fuel price block. They open FirstActivity and wait for
 * the price fetch to settle, then read the city line, the price rows and the stored city
 * preferences, including a city change made through the chooser dialog.
 */
package com.evnetor.bhoo.abhilekh.landrecords.MPLandRecordsBhooAbhilekhi;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.evnetor.bhoo.abhilekh.landrecords.MPLandRecordsBhooAbhilekhi.Activities.FirstActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import unnamed.AdPrefs;

@RunWith(RobolectricTestRunner.class)
public class FuelPriceTest {
    FirstActivity home;

    void open() throws InterruptedException {
        home = Robolectric.buildActivity(FirstActivity.class).setup().get();
        loaded();
    }

    void loaded() throws InterruptedException {
        // The fetch counts as settled when the progress bar is hidden and either the coming-soon
        // text shows or the price list has no pending layout, so its rows exist as children.
        AppWaits.until(() -> home.progressFuelPrice.getVisibility() == View.GONE
                && (home.textComingSoon.getVisibility() == View.VISIBLE || !home.fuelInfoRecycler.isLayoutRequested()));
    }

    String prices() {
        RecyclerView rv = home.fuelInfoRecycler;
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            // Reads the bound row at each adapter position, so this only works once every row has
            // been laid out.
            View row = rv.findViewHolderForAdapterPosition(i).itemView;
            s.append(((TextView) row.findViewById(R.id.txt_fuel_name)).getText()).append(' ')
                    .append(((TextView) row.findViewById(R.id.txt_fuel_price)).getText()).append(';');
        }
        return s.toString();
    }

    @Test
    public void chosenCityPricesShowAndChooserReloads() throws InterruptedException {
        AppWaits.adConfig();
        open();
        assertEquals("Bhopal , Madhya Pradesh", home.stateNameText.getText().toString());
        // Each row contributes its name, a space, its price and a semicolon, in adapter order.
        assertEquals("Petrol 108.65;Diesel 93.90;CNG 89.50;", prices());
        home.findViewById(R.id.ln_state_name_txt).performClick();
        AlertDialog chooser = (AlertDialog) ShadowDialog.getLatestDialog();
        // Taps row 1 of the chooser; the test then expects city id 14, Indore, in the preferences
        // and a second set of prices.
        shadowOf(chooser.getListView()).performItemClick(1);
        loaded();
        AdPrefs prefs = new AdPrefs(home);
        assertEquals("14", prefs.preferences.getString("cityid", ""));
        assertEquals("Indore", prefs.preferences.getString("cityname", ""));
        assertEquals("Madhya Pradesh", prefs.preferences.getString("statename", ""));
        assertEquals("Petrol 108.72;Diesel 93.98;CNG 90.10;", prices());
    }

    @Test
    public void cityZeroShowsComingSoon() throws InterruptedException {
        AppWaits.adConfig();
        // Written before the home is built so its startup reads city 0, which the screen answers
        // with the coming-soon text instead of a price list.
        new AdPrefs(RuntimeEnvironment.getApplication()).editor.putString("cityid", "0")
                .putString("cityname", "Amreli").putString("statename", "Gujarat").commit();
        open();
        assertEquals("Amreli , Gujarat", home.stateNameText.getText().toString());
        assertEquals(View.VISIBLE, home.textComingSoon.getVisibility());
        assertEquals(View.GONE, home.fuelInfoRecycler.getVisibility());
    }
}
