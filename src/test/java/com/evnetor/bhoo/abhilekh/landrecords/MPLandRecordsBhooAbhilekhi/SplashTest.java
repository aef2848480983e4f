/*
 * Drives Splash_Screen through its startup paths. Online, a fetch stores ad settings in AdConfig
 * and goes on to the terms gate. Offline, a no-internet dialog is shown. The test also covers
 * configurations that parseAdConfig cannot use, a failed fetch, and a splash destroyed before its
 * configuration arrives. Each test that lets the splash continue expects Privacypolicy_Action to
 * start and the splash to finish. StandInServer.down is static, so the test that sets it resets it
 * in a finally block.
 */
package com.evnetor.bhoo.abhilekh.landrecords.MPLandRecordsBhooAbhilekhi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.provider.Settings;

import com.evnetor.bhoo.abhilekh.landrecords.MPLandRecordsBhooAbhilekhi.Activities.Privacypolicy_Action;
import com.evnetor.bhoo.abhilekh.landrecords.MPLandRecordsBhooAbhilekhi.Activities.Splash_Screen;

import java.util.Timer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import standin.Harness;
import standin.StandInServer;
import unnamed.AdConfig;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    @Test
    public void onlineStoresTheConfigurationAndOpensTheTermsGate() throws Exception {
        Harness.start();
        Splash_Screen splash = Robolectric.buildActivity(Splash_Screen.class).setup().get();
        Intent[] next = new Intent[1];
        // The start comes after a background fetch, so the test polls for it; the one-element
        // array lets the lambda store the intent, because a lambda can only capture effectively
        // final locals.
        AppWaits.until(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null);
        assertEquals(Privacypolicy_Action.class.getName(), next[0].getComponent().getClassName());
        // The splash finishes itself after starting the gate, and this is awaited rather than
        // asserted at once.
        AppWaits.until(splash::isFinishing);
        // These are values the fetched configuration left in AdConfig; the defaults passed here
        // would fail the checks if nothing had been stored.
        assertEquals("0", AdConfig.getString("Mediation", null));
        assertEquals(2, AdConfig.getInt("ad_total_show_time", 0));
        assertEquals("0", AdConfig.getString("status", null));
    }

    @Test
    public void offlineHoldsTheNoInternetDialogAndABadConfigurationGoesStraightOn() throws Exception {
        // No active network makes the splash treat the device as offline.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        Splash_Screen splash = Robolectric.buildActivity(Splash_Screen.class).setup().get();
        Dialog first = ShadowDialog.getLatestDialog();
        assertTrue(first.isShowing());
        // Pressing yes must replace the first dialog with a new one, not reuse it.
        first.findViewById(R.id.yes).performClick();
        Dialog second = ShadowDialog.getLatestDialog();
        assertNotSame(first, second);
        assertFalse(first.isShowing());
        assertTrue(second.isShowing());
        // The settings action must open the system wireless settings.
        second.findViewById(R.id.action_settings).performClick();
        assertEquals(Settings.ACTION_WIRELESS_SETTINGS, shadowOf(splash).getNextStartedActivity().getAction());

        // An empty ad_ids object still leads on to the gate, so a configuration with nothing
        // usable does not stall the splash.
        splash.parseAdConfig(new JSONObject("{\"ad_ids\":{}}"));
        assertEquals(Privacypolicy_Action.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // A count that is not a number goes straight on too.
        JSONObject config = new JSONObject(new String(getClass().getResourceAsStream("/standin/ad_config.json").readAllBytes(), "UTF-8"));
        // An empty string in place of the count cannot be read as a number.
        config.getJSONObject("ads").put("xcount", "");
        splash.parseAdConfig(config);
        assertEquals(Privacypolicy_Action.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aFailedFetchGoesStraightOn() throws Exception {
        Harness.start();
        StandInServer.down = true;
        try {
            Splash_Screen splash = Robolectric.buildActivity(Splash_Screen.class).setup().get();
            AppWaits.until(() -> shadowOf(splash).peekNextStartedActivity() != null);
            assertEquals(Privacypolicy_Action.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
            assertTrue(splash.isFinishing());
        } finally {
            StandInServer.down = false;
        }
    }

    @Test
    public void aSplashLeftWhileItWaitsOpensNothingLater() throws Exception {
        Harness.start();
        // The controller is kept so the lifecycle can later be driven through to destroy.
        ActivityController<Splash_Screen> left = Robolectric.buildActivity(Splash_Screen.class).setup();
        // Waits for the splash to create its timer, so the test can later check that no new one
        // replaced it.
        AppWaits.until(() -> left.get().splashTimer != null);
        Timer timer = left.get().splashTimer;
        left.pause().stop().destroy();
        // a configuration that arrives only after the splash was left
        left.get().fetchAdIds(left.get());
        // Sleeps 5.5 seconds of real time, then runs queued main-looper work, giving any timer or
        // posted start the chance to fire.
        Thread.sleep(5500);
        shadowOf(Looper.getMainLooper()).idle();
        // The same timer object shows that the late fetch did not schedule a new one.
        assertSame(timer, left.get().splashTimer);
        // Checked on the application, so a start from any context would show here.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
