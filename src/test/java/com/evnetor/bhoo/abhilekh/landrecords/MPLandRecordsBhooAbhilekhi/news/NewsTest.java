/*
 * Checks the news pager and its tabs. open builds News_Pager_Activity on the Hindi or English tab
 * and waits for that tab's NewsFragment to show its first page. The tests then follow a tapped
 * item into News_FullDescActivity, and from its reference link into CustomWebBrowser. The pager
 * and tab fields are set by open, so open must run first in each test. The Hindi test makes a page
 * load fail through the static StandInServer.down flag and checks that the next scroll asks again.
 */
package com.evnetor.bhoo.abhilekh.landrecords.MPLandRecordsBhooAbhilekhi.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;

import com.evnetor.bhoo.abhilekh.landrecords.MPLandRecordsBhooAbhilekhi.Activities.CustomWebBrowser;
import com.evnetor.bhoo.abhilekh.landrecords.MPLandRecordsBhooAbhilekhi.AppWaits;
import com.evnetor.bhoo.abhilekh.landrecords.MPLandRecordsBhooAbhilekhi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.Harness;
import standin.StandInServer;
import unnamed.AdPrefs;

@RunWith(RobolectricTestRunner.class)
public class NewsTest {
    /**
     * Set by open; the tests use its fragment manager and the intents it starts.
     */
    News_Pager_Activity pager;
    NewsFragment tab;

    /**
     * pos picks the tab: "0" must select Hindi and any other number English. An api key is written
     * to the "GCM" preferences before the pager is built.
     */
    void open(String pos) throws InterruptedException {
        Harness.start();
        RuntimeEnvironment.getApplication().getSharedPreferences("GCM", 0).edit().putString("api_key", "k").commit();
        pager = Robolectric.buildActivity(News_Pager_Activity.class,
                new Intent().putExtra("pos", pos)).setup().get();
        int i = Integer.parseInt(pos);
        assertEquals(i == 0 ? "Hindi" : "English",
                pager.tabs.getTabAt(pager.tabs.getSelectedTabPosition()).getText().toString());
        // The test treats getItem(i) as the fragment on screen, so its fields are the ones it
        // waits on.
        tab = (NewsFragment) ((FragmentPagerAdapter) pager.viewPager.getAdapter()).getItem(i);
        AppWaits.until(() -> tab.adapter != null && tab.recyclerView.getChildCount() > 0);
        // A first page holds 20 items.
        assertEquals(20, tab.adapter.getItemCount());
    }

    <T extends Activity> T tapThrough(Activity from, Class<T> to) {
        // Takes the last intent from's activity started, checks that it targets to, and builds to
        // with that same intent so the extras carry over.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(to.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(to, next).setup().get();
    }

    TextView text(Activity a, int id) {
        return a.findViewById(id);
    }

    @Test
    public void englishTabOpensDetailsAndBrowser() throws InterruptedException {
        open("1");
        // The pager drops the tab's view and makes it again: it shows the items held, once.
        pager.getSupportFragmentManager().beginTransaction().detach(tab).commitNow();
        pager.getSupportFragmentManager().beginTransaction().attach(tab).commitNow();
        // Waits for the progress bar to hide and rows to appear again.
        AppWaits.until(() -> tab.progressBar.getVisibility() == View.GONE && tab.recyclerView.getChildCount() > 0);
        assertEquals(20, tab.adapter.getItemCount());
        tab.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        News_FullDescActivity desc = tapThrough(pager, News_FullDescActivity.class);
        assertEquals("Wheat sowing begins", text(desc, R.id.titleText).getText().toString());
        assertEquals("See More", text(desc, R.id.newsRef).getText().toString());
        // After the link is tapped, AdPrefs holds the item's url, and the browser must load that
        // same url.
        text(desc, R.id.newsRef).performClick();
        CustomWebBrowser browser = tapThrough(desc, CustomWebBrowser.class);
        String url = new AdPrefs(desc).preferences.getString("url", "");
        assertEquals("https://news.example.com/wheat-sowing", url);
        assertEquals(url, shadowOf(browser.webView).getLastLoadedUrl());
    }

    @Test
    public void hindiTabPagesOnScrollAndShowsHindiDetails() throws InterruptedException {
        open("0");
        // A next page that fails to load is asked for again on the next scroll.
        StandInServer.down = true;
        try {
            // Scrolling far past the end asks for the next page, which fails while the flag is
            // set; loading must be true at once and must clear once the failure is handled.
            tab.recyclerView.scrollBy(0, 100000);
            assertTrue(tab.loading);
            AppWaits.until(() -> !tab.loading);
        } finally {
            StandInServer.down = false;
        }
        // Scrolling up and back down asks for the page again; this time it loads, adding one item
        // for 21 in all.
        tab.recyclerView.scrollBy(0, -100000);
        tab.recyclerView.scrollBy(0, 100000);
        AppWaits.until(() -> tab.adapter.getItemCount() == 21);
        // Row 0 must be bound before it can be clicked, so the list returns to the top and the
        // test waits for its holder.
        tab.recyclerView.scrollToPosition(0);
        AppWaits.until(() -> tab.recyclerView.findViewHolderForAdapterPosition(0) != null);
        tab.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        News_FullDescActivity desc = tapThrough(pager, News_FullDescActivity.class);
        // Hindi details show a shortened date and the Hindi link label.
        assertEquals("Mon, 28 Dec", text(desc, R.id.timeTextView).getText().toString());
        assertEquals("और जानिए", text(desc, R.id.newsRef).getText().toString());
    }
}
