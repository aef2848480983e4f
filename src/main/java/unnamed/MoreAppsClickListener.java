/*
 * Click handler that builds the store's developer-page address from the ACCOUNT value in AdConfig
 * and opens it with ACTION_VIEW.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.evnetor.bhoo.abhilekh.landrecords.MPLandRecordsBhooAbhilekhi.Activities.FirstActivity;

/**
 * More apps tile: opens the store's developer page of the configured account.
 */
public class MoreAppsClickListener implements View.OnClickListener {
    public final FirstActivity activity;

    public MoreAppsClickListener(FirstActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Uri.encode escapes spaces and symbols in the account name; if no ACCOUNT is stored, the
        // id is empty.
        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/developer?id=" + Uri.encode(AdConfig.getString("ACCOUNT", "")))));
    }
}
