/*
 * Converts a typed land area between two units picked in spinners and shows the result with the
 * target unit name. It also loads a banner ad and shows a full-screen ad before the screen closes.
 * onCreate fills both spinners from one shared label list. onClick validates the input, picks a
 * conversion case from the two label strings, parses the number and writes the result. Seventeen
 * named pairs, including Acres to Hectares, use a fixed factor; every other pair goes through
 * SQUARE_METERS, which is indexed by the same spinner positions as units.
 */
package com.evnetor.bhoo.abhilekh.landrecords.MPLandRecordsBhooAbhilekhi.Coders;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.evnetor.bhoo.abhilekh.landrecords.MPLandRecordsBhooAbhilekhi.Ads.Admob_Full_AD_New;
import com.evnetor.bhoo.abhilekh.landrecords.MPLandRecordsBhooAbhilekhi.R;
import com.github.mylibrary.Notification.Ads.Custom_Banner_Ad;

import java.util.ArrayList;
import java.util.List;

import unnamed.AdConfig;
import unnamed.BaseActivity;

public class Calculator_Activity extends BaseActivity implements View.OnClickListener {
    public EditText areaInput;
    public Spinner fromSpinner;
    public Spinner toSpinner;
    public TextView resultView;
    /**
     * Spinner labels, where index i here and SQUARE_METERS[i] describe the same unit, so the two
     * must be edited together. Both entries labelled "Square Miles" (positions 6 and 8) carry the
     * same factor.
     */
    public List<String> units;
    public LinearLayout bannerContainer;
    public Toolbar toolbar;
    /**
     * Square meters in one of each unit, by spinner position; "Select" at 0 has none.
     */
    public static final double[] SQUARE_METERS = {0, 4046.8564224, 10000, 0.09290304, 1000000, 1, 2589988.110336, 0.83612736, 2589988.110336};

    /**
     * The activity finishes only inside onAdClosed, so Back closes the screen once the ad helper
     * reports the ad closed, not at once.
     */
    @Override
    public void onBackPressed() {
        Admob_Full_AD_New.getInstance().showAd(this, new Admob_Full_AD_New.AdCloseCallback() {
            @Override
            public void onAdClosed() {
                Calculator_Activity.this.finish();
            }
        });
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calculator);
        this.areaInput = (EditText) findViewById(R.id.etArea);

        this.resultView = (TextView) findViewById(R.id.txtResult);
        this.fromSpinner = (Spinner) findViewById(R.id.spnr1);
        this.toSpinner = (Spinner) findViewById(R.id.spnr2);
        this.units = new ArrayList();
        // Position 0 is a placeholder that onClick rejects, which also keeps the 0 at
        // SQUARE_METERS[0] out of the case-18 division.
        this.units.add("Select");
        this.units.add("Acres");
        this.units.add("Hectares");
        this.units.add("Square Feet");
        this.units.add("Square KiloMeters");
        this.units.add("Square Meters");
        this.units.add("Square Miles");
        this.units.add("Square Yards");
        this.units.add("Square Miles");
        ArrayAdapter arrayAdapter = new ArrayAdapter(this, R.layout.spinner_item, this.units);
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        this.fromSpinner.setAdapter(arrayAdapter);
        // One adapter serves both spinners, so they always list the same units in the same order.
        this.toSpinner.setAdapter(arrayAdapter);
        toolbar = findViewById(R.id.tool_bar);
        setSupportActionBar(toolbar);
        toolbar.setTitleTextColor(Color.WHITE);
        getSupportActionBar().setTitle("Area Calculation");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        bannerContainer = findViewById(R.id.hscrollContainer);
        Custom_Banner_Ad custom_banner_ad = new Custom_Banner_Ad();

        // A missing ad_banner_type reads as "0" and loads the standard banner; any other stored
        // value loads the adaptive banner.
        if (AdConfig.getString("ad_banner_type", "0").equals("0")) {
            custom_banner_ad.reload_admob_banner_Ad(Calculator_Activity.this, bannerContainer);
        } else {
            custom_banner_ad.reload_admob_adpative_banner_Ad(Calculator_Activity.this, bannerContainer);
        }

    }

    /**
     * Checks run in a fixed order: empty text first, then a "Select" placeholder in either
     * spinner, then number parsing. Each failure shows a toast and leaves the previous result on
     * screen.
     */
    public void onClick(View view) {
        // Units are compared by label text, not by position, so the two "Square Miles" entries
        // take the same branches.
        String str = this.units.get(this.fromSpinner.getSelectedItemPosition());
        String str2 = this.units.get(this.toSpinner.getSelectedItemPosition());
        String trim = this.areaInput.getText().toString().trim();
        if (TextUtils.isEmpty(trim)) {
            Toast.makeText(this, "Please enter area", Toast.LENGTH_SHORT).show();
        } else if (str.equals("Select") || str2.equals("Select")) {
            Toast.makeText(this, "Please Select From/To", Toast.LENGTH_SHORT).show();
        } else {
            double d;
            // Stays 1 only for Acres to Hectares, because the negated test below skips the whole
            // chain for that pair.
            int i = 1;
            // Same-unit pairs such as Acres to Acres fall through to case 18, where the two
            // factors cancel and the value comes back unchanged.
            if (!str.equals("Acres") || !str2.equals("Hectares")) {
                if (str.equals("Hectares") && str2.equals("Acres")) {
                    i = 2;
                } else if (str.equals("Acres") && str2.equals("Square Feet")) {
                    i = 3;
                } else if (str.equals("Acres") && str2.equals("Square KiloMeters")) {
                    i = 4;
                } else if (str.equals("Square KiloMeters") && str2.equals("Acres")) {
                    i = 5;
                } else if (str.equals("Acres") && str2.equals("Square Meters")) {
                    i = 6;
                } else if (str.equals("Square Meters") && str2.equals("Acres")) {
                    i = 7;
                } else if (str.equals("Acres") && str2.equals("Square Miles")) {
                    i = 8;
                } else if (str.equals("Square Miles") && str2.equals("Acres")) {
                    i = 9;
                } else if (str.equals("Acres") && str2.equals("Square Yards")) {
                    i = 10;
                } else if (str.equals("Square Yards") && str2.equals("Acres")) {
                    i = 11;
                } else if (str.equals("Square Feet") && str2.equals("Hectares")) {
                    i = 12;
                } else if (str.equals("Hectares") && str2.equals("Square Feet")) {
                    i = 13;
                } else if (str.equals("Square Miles") && str2.equals("Hectares")) {
                    i = 14;
                } else if (str.equals("Hectares") && str2.equals("Square Miles")) {
                    i = 15;
                } else if (str.equals("Square Meters") && str2.equals("Square Feet")) {
                    i = 16;
                } else if (str.equals("Square Feet") && str2.equals("Square Meters")) {
                    i = 17;
                } else {
                    // any other pair goes through square meters
                    i = 18;
                }
            }

            // Text that is not a number, such as "12a" or ".", is refused like an empty area.
            double parseDouble;
            try {
                // Double.valueOf also accepts forms such as "1e3" (1000) and "-5", so exponent and
                // negative values are converted like any other number.
                parseDouble = Double.valueOf(trim);
            } catch (NumberFormatException e) {
                Toast.makeText(this, "Please enter area", Toast.LENGTH_SHORT).show();
                return;
            }
            // For example, case 1 turns 2 acres into 2 × 0.404686 = 0.809372 hectares. Case 17
            // divides instead, so 10.764 square feet gives 1.0 square meter.
            switch (i) {
                case 1:
                    d = parseDouble * 0.404686d;
                    break;
                case 2:
                    d = parseDouble * 2.471054d;
                    break;
                case 3:
                    d = parseDouble * 43560.0d;
                    break;
                case 4:
                    d = parseDouble * 0.004047d;
                    break;
                case 5:
                    d = parseDouble * 247.10538147d;
                    break;
                case 6:
                    d = parseDouble * 4046.856422d;
                    break;
                case 7:
                    d = parseDouble * 0.000247d;
                    break;
                case 8:
                    d = parseDouble * 0.001563d;
                    break;
                case 9:
                    d = parseDouble * 640.0d;
                    break;
                case 10:
                    d = parseDouble * 4840.0d;
                    break;
                case 11:
                    d = parseDouble * 0.000207d;
                    break;
                case 12:
                    d = parseDouble * 9.0E-6d;
                    break;
                case 13:
                    d = parseDouble * 107639.10417d;
                    break;
                case 14:
                    d = parseDouble * 258.998811d;
                    break;
                case 15:
                    d = parseDouble * 0.003861d;
                    break;
                case 16:
                    d = parseDouble * 10.764d;
                    break;
                case 17:
                    d = parseDouble / 10.764d;
                    break;
                case 18:
                    // Converts to square meters and then to the target unit: 9 square feet gives 9
                    // × 0.09290304 / 0.83612736, about 1 square yard. The divisor is never 0
                    // because position 0 was rejected above.
                    d = parseDouble * SQUARE_METERS[this.fromSpinner.getSelectedItemPosition()]
                            / SQUARE_METERS[this.toSpinner.getSelectedItemPosition()];
                    break;
                // Not reached, since i is always between 1 and 18 at this point.
                default:
                    d = 0.0d;
                    break;
            }
            // The double is printed with Java's default formatting, so 10 square kilometers to
            // square meters shows "1.0E7 (Square Meters)".
            this.resultView.setText(d + " (" + str2 + ")");
        }
    }


    /**
     * The toolbar up arrow goes through onBackPressed, so it gets the same ad-then-finish path.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();

            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * ad_check_resume holds "0" from pause until the next resume sets it back to "1".
     */
    @Override
    public void onPause() {
        AdConfig.putString("ad_check_resume", "0");
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        AdConfig.putString("ad_check_resume", "1");

    }
}
