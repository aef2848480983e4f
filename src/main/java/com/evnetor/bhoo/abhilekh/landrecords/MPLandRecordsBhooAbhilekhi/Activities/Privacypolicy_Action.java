/*
 * Acts as an entry gate that either shows a terms screen or skips straight on. onCreate only finds
 * the views and shows a spinner. onStart reads the "ABC" boolean from preferences. If it is false,
 * onStart shows the checkbox, start button, privacy link and bottom bar, hides the spinner, and
 * attaches click listeners that each receive this activity. If it is true, onStart opens
 * FirstActivity and finishes. Because the check is in onStart, it runs again each time the screen
 * comes back into view.
 */
package com.evnetor.bhoo.abhilekh.landrecords.MPLandRecordsBhooAbhilekhi.Activities;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.evnetor.bhoo.abhilekh.landrecords.MPLandRecordsBhooAbhilekhi.R;

import unnamed.AdPrefs;
import unnamed.BaseActivity;
import unnamed.DisclaimerClickListener;
import unnamed.PrivacyTextClickListener;
import unnamed.StartClickListener;

public class Privacypolicy_Action extends BaseActivity {

    public ProgressBar progressBar;
    public Button startButton;
    public LinearLayout bottomLayout;
    public TextView privacyText, disclaimerText;
    public CheckBox termsCheckBox;
    public AdPrefs adPrefs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacypolicy__action);

        progressBar = findViewById(R.id.progress);
        progressBar.setVisibility(View.VISIBLE);
        adPrefs = new AdPrefs(getApplicationContext());
        termsCheckBox = findViewById(R.id.mPrivacyCheck);
        bottomLayout = findViewById(R.id.bottom_ll);
        startButton = findViewById(R.id.img_start);
        privacyText = findViewById(R.id.mPrivacy_text);
        // ORs in the underline flag so the existing paint flags are kept.
        privacyText.setPaintFlags(privacyText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        disclaimerText = findViewById(R.id.disclaimer_text);

    }

    @Override
    public void onStart() {
        super.onStart();
        // A missing key counts as false, so the terms screen is shown on first launch.
        boolean termsAccepted = adPrefs.preferences.getBoolean("ABC", false);

        if (!termsAccepted) {
            termsCheckBox.setVisibility(View.VISIBLE);
            startButton.setVisibility(View.VISIBLE);
            privacyText.setVisibility(View.VISIBLE);
            bottomLayout.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
            // The listeners are attached only while the terms are not yet accepted.
            disclaimerText.setOnClickListener(new DisclaimerClickListener(this));
            startButton.setOnClickListener(new StartClickListener(this));
            privacyText.setOnClickListener(new PrivacyTextClickListener(this));

        } else {
            Intent in = new Intent(Privacypolicy_Action.this, FirstActivity.class);
            startActivity(in);
            // Finishing removes this screen from the back stack, so Back from FirstActivity does
            // not return here.
            finish();
        }
    }
}
