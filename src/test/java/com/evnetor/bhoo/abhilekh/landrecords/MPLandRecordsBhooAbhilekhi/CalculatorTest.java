/*
 * Robolectric tests for the area converter screen. Each test drives the real activity through its
 * input field, its two unit spinners and its Convert button, then checks the result text or the
 * latest toast.
 */
package com.evnetor.bhoo.abhilekh.landrecords.MPLandRecordsBhooAbhilekhi;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.evnetor.bhoo.abhilekh.landrecords.MPLandRecordsBhooAbhilekhi.Coders.Calculator_Activity;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CalculatorTest {
    /**
     * JUnit makes a new test instance for each test method, so each test starts with a fresh
     * activity and an empty result.
     */
    Calculator_Activity calc = Robolectric.buildActivity(Calculator_Activity.class).setup().get();

    void convert(String area, int from, int to) {
        calc.areaInput.setText(area);
        calc.fromSpinner.setSelection(from);
        calc.toSpinner.setSelection(to);
        ArrayList<View> button = new ArrayList<>();
        // Finds every view whose text contains Convert, ignoring case, and clicks the first one.
        calc.getWindow().getDecorView().findViewsWithText(button, "Convert", View.FIND_VIEWS_WITH_TEXT);
        button.get(0).performClick();
    }

    @Test
    public void convertsAreasBetweenUnits() {
        // Spinner index 1 is Acres and index 3 is Square Feet: 2 acres times 43,560 gives 87,120,
        // and 43,560 square feet converts back to 1 acre.
        convert("2", 1, 3);
        assertEquals("87120.0 (Square Feet)", calc.resultView.getText().toString());
        convert("43560", 3, 1);
        assertEquals("1.0 (Acres)", calc.resultView.getText().toString());
        convert("2", 1, 1);
        assertEquals("2.0 (Acres)", calc.resultView.getText().toString());
    }

    @Test
    public void emptyOrNonNumericAreaOrSelectIsRefused() {
        // Index 0 in either spinner is refused, and so is blank or lone-dot input; none of these
        // refusals writes a result.
        convert(" ", 1, 3);
        assertEquals("Please enter area", ShadowToast.getTextOfLatestToast());
        convert("2", 0, 3);
        assertEquals("Please Select From/To", ShadowToast.getTextOfLatestToast());
        convert("2", 1, 0);
        assertEquals("Please Select From/To", ShadowToast.getTextOfLatestToast());
        convert(".", 1, 3);
        assertEquals("Please enter area", ShadowToast.getTextOfLatestToast());
        assertEquals("", calc.resultView.getText().toString());
    }
}
