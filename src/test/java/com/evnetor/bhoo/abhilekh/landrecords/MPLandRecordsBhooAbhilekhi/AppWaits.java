package com.evnetor.bhoo.abhilekh.landrecords.MPLandRecordsBhooAbhilekhi;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.evnetor.bhoo.abhilekh.landrecords.MPLandRecordsBhooAbhilekhi.Activities.Splash_Screen;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

import standin.Harness;

/**
 * Test helpers: wait for the app's network and background work, and set up the ad configuration
 * the way the app does (the splash fetches it from the stand-in server).
 */
public class AppWaits {
    /** Runs the main looper until condition holds, for at most 20 s. */
    public static void until(BooleanSupplier condition) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 20000; !condition.getAsBoolean(); Thread.sleep(20)) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Starts the stand-in servers and lets a splash store the ad configuration. */
    public static void adConfig() throws InterruptedException {
        Harness.start();
        Splash_Screen splash = Robolectric.buildActivity(Splash_Screen.class).setup().get();
        until(() -> splash.splashTimer != null);
        splash.splashTimer.cancel();
    }
}
