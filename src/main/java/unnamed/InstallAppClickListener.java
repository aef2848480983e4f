/*
 * Click handler that opens the path fixed at construction with an ACTION_VIEW intent, letting the
 * system choose the app that handles that URI.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.evnetor.bhoo.abhilekh.landrecords.MPLandRecordsBhooAbhilekhi.Activities.FirstActivity;

/**
 * Update on the install prompt: opens the configured app path.
 */
public class InstallAppClickListener implements View.OnClickListener {
    public final FirstActivity activity;
    public final String path;

    public InstallAppClickListener(FirstActivity activity, String path) {
        this.activity = activity;
        this.path = path;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(path)));
    }
}
