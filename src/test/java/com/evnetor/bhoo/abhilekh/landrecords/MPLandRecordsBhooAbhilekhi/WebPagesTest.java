/*
 * Checks the two web screens. PrivacyPolicyActivity picks its page from the "type" extra, and back
 * walks the web view's history before finishing the activity. CustomWebBrowser loads the url and
 * title stored in AdPrefs, so the browser test stores both before building the activity.
 */
package com.evnetor.bhoo.abhilekh.landrecords.MPLandRecordsBhooAbhilekhi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.evnetor.bhoo.abhilekh.landrecords.MPLandRecordsBhooAbhilekhi.Activities.CustomWebBrowser;
import com.evnetor.bhoo.abhilekh.landrecords.MPLandRecordsBhooAbhilekhi.Activities.PrivacyPolicyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AdPrefs;

@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {
    @Test
    public void typePicksThePolicyOrTheContactPageAndBackWalksTheHistory() {
        PrivacyPolicyActivity policy = Robolectric.buildActivity(PrivacyPolicyActivity.class,
                new Intent().putExtra("type", "0")).setup().get();
        // Type "0" loads the privacy policy page.
        assertEquals("https://policy-site.example/privacy", shadowOf(policy.webView).getLastLoadedUrl());
        PrivacyPolicyActivity contact = Robolectric.buildActivity(PrivacyPolicyActivity.class,
                new Intent().putExtra("type", "1")).setup().get();
        // Type "1" loads the contact page.
        assertEquals("https://blog.example/contact.html", shadowOf(contact.webView).getLastLoadedUrl());

        shadowOf(contact.webView).setCanGoBack(true);
        // With history, back steps the web view back one page and keeps the activity open.
        contact.onBackPressed();
        assertEquals(1, shadowOf(contact.webView).getGoBackInvocations());
        assertFalse(contact.isFinishing());
        shadowOf(contact.webView).setCanGoBack(false);
        // With no history left, back finishes the activity.
        contact.onBackPressed();
        assertTrue(contact.isFinishing());
    }

    @Test
    public void browserLoadsTheStoredUrlUnderItsTitle() {
        AdPrefs prefs = new AdPrefs(RuntimeEnvironment.getApplication());
        // commit writes synchronously, so the values are there when the browser starts.
        prefs.editor.putString("title", "Wheat sowing begins").putString("url", "https://news.example.com/krishi").commit();
        CustomWebBrowser browser = Robolectric.buildActivity(CustomWebBrowser.class).setup().get();
        assertEquals("https://news.example.com/krishi", shadowOf(browser.webView).getLastLoadedUrl());
        // The stored title is shown on the toolbar.
        assertEquals("Wheat sowing begins", browser.toolbar.getTitle().toString());
    }
}
