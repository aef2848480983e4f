/*
 * Checks Privacypolicy_Action, the screen in front of FirstActivity. Start is refused until the
 * terms box is ticked, and acceptance is remembered so a later launch goes straight through. Its
 * two text links open the policy page and a disclaimer dialog. The second launch in the first test
 * depends on state stored by the first, so the order of steps in that test matters.
 */
package com.evnetor.bhoo.abhilekh.landrecords.MPLandRecordsBhooAbhilekhi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.evnetor.bhoo.abhilekh.landrecords.MPLandRecordsBhooAbhilekhi.Activities.FirstActivity;
import com.evnetor.bhoo.abhilekh.landrecords.MPLandRecordsBhooAbhilekhi.Activities.PrivacyPolicyActivity;
import com.evnetor.bhoo.abhilekh.landrecords.MPLandRecordsBhooAbhilekhi.Activities.Privacypolicy_Action;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TermsGateTest {
    @Test
    public void startNeedsTheTickAndIsRememberedForLaterLaunches() {
        Privacypolicy_Action gate = Robolectric.buildActivity(Privacypolicy_Action.class).setup().get();
        // Without the tick, the start button only toasts, starts nothing and leaves the screen
        // open.
        gate.startButton.performClick();
        assertNull(shadowOf(gate).getNextStartedActivity());
        assertEquals("Please accept the Privacy Policy", ShadowToast.getTextOfLatestToast());
        assertFalse(gate.isFinishing());

        // performClick toggles the check box, which ticks it here.
        gate.termsCheckBox.performClick();
        gate.startButton.performClick();
        assertEquals(FirstActivity.class.getName(), shadowOf(gate).getNextStartedActivity().getComponent().getClassName());
        assertTrue(gate.isFinishing());

        // A fresh instance must open FirstActivity and finish at once, which shows the acceptance
        // outlived the first instance.
        Privacypolicy_Action later = Robolectric.buildActivity(Privacypolicy_Action.class).setup().get();
        assertEquals(FirstActivity.class.getName(), shadowOf(later).getNextStartedActivity().getComponent().getClassName());
        assertTrue(later.isFinishing());
    }

    @Test
    public void linksOpenThePolicyAndTheDisclaimer() {
        Privacypolicy_Action gate = Robolectric.buildActivity(Privacypolicy_Action.class).setup().get();
        // The policy link passes type "0", which PrivacyPolicyActivity uses to pick the page it
        // loads.
        gate.privacyText.performClick();
        Intent policy = shadowOf(gate).getNextStartedActivity();
        assertEquals(PrivacyPolicyActivity.class.getName(), policy.getComponent().getClassName());
        assertEquals("0", policy.getStringExtra("type"));

        // The disclaimer opens a dialog rather than an activity, and the dialog's standard message
        // view holds the disclaimer string.
        gate.disclaimerText.performClick();
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals(gate.getString(R.string.disclaimer_text), message.getText().toString());
    }
}
