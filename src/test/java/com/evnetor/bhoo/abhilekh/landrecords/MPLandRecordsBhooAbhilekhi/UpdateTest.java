/*
 * Checks the in-app update flow on FirstActivity. A FakeAppUpdateManager is placed in the static
 * UpdateComponentHolder so the activity gets the fake. The fake is driven through acceptance,
 * download and completion, after which a snackbar must offer the install. The holder is cleared
 * after each test so the fake does not carry over.
 */
package com.evnetor.bhoo.abhilekh.landrecords.MPLandRecordsBhooAbhilekhi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.widget.TextView;

import com.evnetor.bhoo.abhilekh.landrecords.MPLandRecordsBhooAbhilekhi.Activities.FirstActivity;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.ContextModule;
import unnamed.UpdateComponent;
import unnamed.UpdateComponentHolder;

@RunWith(RobolectricTestRunner.class)
public class UpdateTest {
    @After
    public void forgetTheFakeManager() {
        // The field is static, so if it were left set, later tests would receive this fake.
        UpdateComponentHolder.component = null;
    }

    @Test
    public void aDownloadedUpdateShowsTheSnackbarAndInstallCompletesIt() throws Exception {
        AppWaits.adConfig();
        Context app = RuntimeEnvironment.getApplication();
        FakeAppUpdateManager fake = new FakeAppUpdateManager(app);
        // Reports an available update with version code 3.
        fake.setUpdateAvailable(3);
        UpdateComponentHolder.component = new UpdateComponent(new ContextModule(app, 0));
        // Must be set before FirstActivity is built so the activity receives the fake.
        UpdateComponentHolder.component.managerProvider.manager = fake;

        FirstActivity home = Robolectric.buildActivity(FirstActivity.class).setup().get();
        // The activity requests the update itself; the test waits until the fake shows its
        // confirmation dialog.
        AppWaits.until(fake::isConfirmationDialogVisible);
        fake.userAcceptsUpdate();
        fake.downloadStarts();
        fake.downloadCompletes();
        // Runs the main-looper work queued by the download state changes, so the snackbar exists
        // before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        TextView text = home.findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals("New app is ready!", text.getText().toString());

        // The snackbar action must start the install, which the fake marks by showing its install
        // splash.
        home.findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        assertTrue(fake.isInstallSplashScreenVisible());
    }
}
