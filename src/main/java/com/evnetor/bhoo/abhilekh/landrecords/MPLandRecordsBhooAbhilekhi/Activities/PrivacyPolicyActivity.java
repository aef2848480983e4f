/*
 * Shows one of two web pages in a WebView and drives a progress bar from two nested client
 * classes. The "type" intent extra picks the page: "0" loads the privacy page, and any other value
 * loads the contact page. PolicyWebViewClient resets and shows the bar when a page starts, hides
 * it when the page finishes, and keeps followed links inside the WebView. ProgressChromeClient
 * passes load percentages to the bar. At each lifecycle step the activity writes the "check_ad"
 * preference: "1" on create and resume, "0" on pause, "2" on destroy.
 */
package com.evnetor.bhoo.abhilekh.landrecords.MPLandRecordsBhooAbhilekhi.Activities;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.evnetor.bhoo.abhilekh.landrecords.MPLandRecordsBhooAbhilekhi.R;
import com.google.firebase.analytics.FirebaseAnalytics;

import unnamed.AdPrefs;
import unnamed.BaseActivity;
import unnamed.EventBundles;

public class PrivacyPolicyActivity extends BaseActivity {
    /**
     * pageUrl is set once in onCreate from pageType and loaded a single time there.
     */
    public String pageUrl, pageType;
    public ProgressBar progressBar;
    public WebView webView;
    public AdPrefs adPrefs;
    public FirebaseAnalytics analytics;

    /**
     * Logs an analytics event on every back press, then steps back through the WebView history;
     * the screen is only left through backDispatcher once there is no page left to go back to.
     */
    @Override
    public void onBackPressed() {
        Bundle adParams = EventBundles.create("onBackPressed", "onBackPressed");
        analytics.logEvent("PrivacypolicyActivity", adParams);

        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            backDispatcher.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.privacy_policy_activity);
        analytics = FirebaseAnalytics.getInstance(this);

        pageType = getIntent().getStringExtra("type");
        adPrefs = new AdPrefs(this);
        // Marks the screen as showing before any page loads, and commit writes the value at once.
        adPrefs.editor.putString("check_ad", "1");
        adPrefs.editor.commit();
        // The caller must supply the "type" extra, because equals is called on it directly.
        if (pageType.equals("0")) {
            pageUrl = "https://policy-site.example/privacy";
        } else {
            pageUrl = "https://blog.example/contact.html";
        }


        webView = (WebView) findViewById(R.id.webView_privacy);
        webView.setWebViewClient(new PolicyWebViewClient());
        webView.setWebChromeClient(new ProgressChromeClient());
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setUseWideViewPort(true);
        // A scale of 1 percent, with the wide viewport, makes the page open fully zoomed out so
        // its whole width fits.
        webView.setInitialScale(1);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        progressBar = (ProgressBar) findViewById(R.id.prgBar_privacy);
        // The bar is shown before the first load so it is visible even before onPageStarted fires.
        progressBar.setVisibility(View.VISIBLE);
        webView.loadUrl(pageUrl);

    }


    public class PolicyWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            progressBar.setVisibility(View.GONE);
            progressBar.setProgress(100);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            progressBar.setVisibility(View.VISIBLE);
            progressBar.setProgress(0);
        }

        /**
         * Loads the link in this same WebView and returns true, so navigation stays on this screen
         * and adds to the history that onBackPressed walks.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            progressBar.setVisibility(View.VISIBLE);
            view.loadUrl(url);
            return true;
        }
    }

    public class ProgressChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // newProgress runs from 0 to 100 and fills the bar as the page loads.
            progressBar.setProgress(newProgress);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        adPrefs.editor.putString("check_ad", "0");
        adPrefs.editor.commit();
    }

    @Override
    public void onResume() {
        super.onResume();
        adPrefs.editor.putString("check_ad", "1");
        adPrefs.editor.commit();

    }

    @Override
    public void onDestroy() {
        // Writes "2" before super.onDestroy so the final state is stored while the activity is
        // still valid.
        adPrefs.editor.putString("check_ad", "2");
        adPrefs.editor.commit();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemID = item.getItemId();
        switch (itemID) {
            // The toolbar home button finishes directly, without going back through the WebView
            // history and without logging an event.
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
