/*
 * Robolectric tests for the home screen's tiles, links, update prompt, timed ad, news strips and
 * back-to-exit flow. Most tests first let AppWaits.adConfig store the ad configuration, then build
 * a FirstActivity and inspect the next started intent or the activity's views and fields. The
 * opened helper turns any started intent into one comparable string.
 */
package com.evnetor.bhoo.abhilekh.landrecords.MPLandRecordsBhooAbhilekhi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evnetor.bhoo.abhilekh.landrecords.MPLandRecordsBhooAbhilekhi.Activities.FirstActivity;
import com.evnetor.bhoo.abhilekh.landrecords.MPLandRecordsBhooAbhilekhi.exit.RecomendedAppsDialog;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import standin.Harness;
import unnamed.AdConfig;
import unnamed.NewsItem;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private static final String STORE = "https://play.google.com/store/apps/";

    /**
     * Clicks the view, then reports what it started. For an implicit intent it returns the text of
     * a wrapped chooser intent, or else the data URI. For an explicit intent it returns the short
     * class name plus its pos or type extra, as in .news.News_Pager_Activity 0.
     */
    private static String opened(FirstActivity home, int id) {
        home.findViewById(id).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        if (intent.getComponent() == null) {
            // Intent.createChooser puts the real intent under EXTRA_INTENT, and that is how the
            // share tile's text is reached.
            Intent inner = intent.getParcelableExtra(Intent.EXTRA_INTENT);
            return inner != null ? inner.getStringExtra(Intent.EXTRA_TEXT) : intent.getDataString();
        }
        // pos wins over type when both are present; with neither, only the class name is returned.
        String extra = intent.hasExtra("pos") ? intent.getStringExtra("pos") : intent.getStringExtra("type");
        return intent.getComponent().getShortClassName() + (extra == null ? "" : " " + extra);
    }

    @Test
    public void eachTileAndLinkOpensItsScreenOrLink() throws Exception {
        AppWaits.adConfig();
        FirstActivity home = Robolectric.buildActivity(FirstActivity.class).setup().get();
        assertEquals(".Activities.LandActivity", opened(home, R.id.img_land_records));
        assertEquals(".Villages.StateViseList_Activity", opened(home, R.id.img_village_map));
        assertEquals(".news.News_Pager_Activity 0", opened(home, R.id.img_farming_news));
        assertEquals(".news.News_Pager_Activity 0", opened(home, R.id.read_morenews_hindi));
        assertEquals(".news.News_Pager_Activity 1", opened(home, R.id.read_morenews));
        assertEquals(".Coders.Calculator_Activity", opened(home, R.id.img_calculator));
        assertEquals(".Activities.CustomWebBrowser", opened(home, R.id.img_land_dictionary));
        assertEquals(".Activities.PrivacyPolicyActivity 0", opened(home, R.id.text_privacy_policy));
        assertEquals(".Activities.PrivacyPolicyActivity 1", opened(home, R.id.text_contact_information));
        // Rate opens the details link as a URI, while share sends the same link as text through
        // the chooser, so both compare to it.
        String self = STORE + "details?id=" + home.getPackageName();
        assertEquals(self, opened(home, R.id.img_rate));
        assertEquals(self, opened(home, R.id.img_share));
        assertEquals(STORE + "developer?id=Example%20Apps", opened(home, R.id.img_more));
        // Read before the click because the ad image opens the link of whichever slide is showing
        // at that moment.
        String slide = home.adStoreLinks[home.slideIndex];
        assertEquals(slide, opened(home, R.id.img_ads));
        home.findViewById(R.id.text_disclaimer).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void statusOneShowsTheInstallPromptAndTheTimedAdRunsOnItsInterval() throws Exception {
        // Before any configuration is stored, the timed ad is off.
        Harness.start();
        // Only Harness.start has run, so no ad configuration is stored and the home creates no ad
        // handler.
        assertNull(Robolectric.buildActivity(FirstActivity.class).setup().get().adHandler);

        AppWaits.adConfig();
        // With status 1, the home shows a non-cancelable update prompt whose update button opens
        // the stored path.
        AdConfig.putString("status", "1");
        ActivityController<FirstActivity> controller = Robolectric.buildActivity(FirstActivity.class).setup();
        FirstActivity home = controller.get();
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertFalse(shadowOf(prompt).isCancelable());
        prompt.findViewById(R.id.update).performClick();
        assertEquals(AdConfig.getString("path", null), shadowOf(home).getNextStartedActivity().getDataString());

        assertEquals(30000, home.adIntervalMillis);
        // Advancing the clock by one interval must leave the timed runnable posted again, which
        // shows that it reschedules itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(30000));
        assertTrue(home.adHandler.hasCallbacks(home.adRunnable));

        // Leaving the home closes the prompt and stops the slideshow.
        controller.pause().stop().destroy();
        assertFalse(prompt.isShowing());
        shadowOf(Looper.getMainLooper()).idle();
        int slide = home.slideIndex;
        Thread.sleep(4500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(slide, home.slideIndex);
    }

    private static RecyclerView[] filledStrips(FirstActivity home) throws InterruptedException {
        RecyclerView hindi = home.findViewById(R.id.hindi_news), english = home.findViewById(R.id.english_news);
        // Waits until both strips have at least one child view, meaning their adapters are filled
        // and laid out.
        AppWaits.until(() -> hindi.getChildCount() > 0 && english.getChildCount() > 0);
        return new RecyclerView[] {hindi, english};
    }

    @Test
    public void newsStripsShowTheFirstPageOfEachLanguageAndOpenDetails() throws Exception {
        AppWaits.adConfig();
        // With no stored api_key the strips fill once the fetched token is kept; the next home sends it at once.
        filledStrips(Robolectric.buildActivity(FirstActivity.class).setup().get());
        // Checks that the first home's fetched token is stored in the GCM preferences before a
        // second home is built to use it.
        assertFalse(RuntimeEnvironment.getApplication().getSharedPreferences("GCM", 0).getString("api_key", "").isEmpty());
        FirstActivity home = Robolectric.buildActivity(FirstActivity.class).setup().get();
        RecyclerView[] strips = filledStrips(home);
        assertEquals(20, strips[0].getAdapter().getItemCount());
        assertEquals("गेहूं की बुवाई शुरू", ((TextView) strips[0].getChildAt(0).findViewById(R.id.txt_news_title)).getText());
        strips[1].getChildAt(0).performClick();
        Intent desc = shadowOf(home).getNextStartedActivity();
        assertEquals(".news.News_FullDescActivity", desc.getComponent().getShortClassName());
        // The detail screen receives a serializable list under news_list whose first element is
        // the tapped story.
        assertEquals("Wheat sowing begins", ((NewsItem) ((List<?>) desc.getSerializableExtra("news_list")).get(0)).newsName);
    }

    @Test
    public void backOpensTheExitScreenWithTheCachedApps() throws Exception {
        AppWaits.adConfig();
        FirstActivity home = Robolectric.buildActivity(FirstActivity.class).setup().get();
        // Back is pressed only after rec_data is cached, because the exit screen lists its apps
        // from that cache.
        AppWaits.until(() -> !AdConfig.getString("rec_data", "").isEmpty());
        home.onBackPressed();
        Intent exit = shadowOf(home).getNextStartedActivity();
        assertEquals(RecomendedAppsDialog.class.getName(), exit.getComponent().getClassName());
        RecomendedAppsDialog dialog = Robolectric.buildActivity(RecomendedAppsDialog.class, exit).setup().get();
        assertEquals(6, ((RecyclerView) dialog.findViewById(R.id.recycler_exit_apps)).getAdapter().getItemCount());
        dialog.findViewById(R.id.btn_cancel).performClick();
        assertTrue(dialog.isFinishing());
    }
}
