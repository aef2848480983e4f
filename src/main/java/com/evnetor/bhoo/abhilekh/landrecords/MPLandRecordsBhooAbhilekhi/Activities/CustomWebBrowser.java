/*
 * Shows a web page inside the app, with the address and the toolbar title read from the "url" and
 * "title" keys of the AdPrefs preferences rather than from the launching intent. onCreate sets up
 * the toolbar, then a WebView whose chrome client drives the progress bar, and loads the page
 * last. The Back key and the toolbar's up arrow both go through onBackPressed, so page history is
 * walked before the screen is left.
 */
package com.evnetor.bhoo.abhilekh.landrecords.MPLandRecordsBhooAbhilekhi.Activities;

import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;

import com.evnetor.bhoo.abhilekh.landrecords.MPLandRecordsBhooAbhilekhi.R;

import unnamed.AdPrefs;
import unnamed.BaseActivity;

/**
 * In-app browser: loads the "url" kept in the preferences, titled with the kept "title".
 */
public class CustomWebBrowser extends BaseActivity {
    public Toolbar toolbar;
    public WebView webView;
    public ProgressBar progressBar;
    public AdPrefs prefs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_web_browser);
        prefs = new AdPrefs(this);

        toolbar = findViewById(R.id.tool_bar);
        setToolbar(toolbar);
        // Both keys fall back to an empty string when absent, so the caller must store them before
        // starting this screen.
        getSupportActionBar().setTitle(prefs.preferences.getString("title", ""));
        toolbar.setTitleTextColor(Color.WHITE);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        progressBar = findViewById(R.id.progress_bar);
        webView = findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps followed links inside this WebView instead of handing them
        // to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                // The bar stays up while loading and hides at completion: progress 40 shows it,
                // 100 hides it.
                progressBar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
            }
        });
        webView.loadUrl(prefs.preferences.getString("url", ""));
    }

    @Override
    public void onBackPressed() {
        // Back walks the page history first and leaves once there is none.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            backDispatcher.onBackPressed();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The up arrow reuses the Back logic, so it also steps back through visited pages
            // first.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
