/*
 * Click handler that passes the page to the in-app browser through shared preferences. It writes
 * title and url with AdPrefs's editor, commits them, and only then starts CustomWebBrowser, with
 * no intent extras.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.evnetor.bhoo.abhilekh.landrecords.MPLandRecordsBhooAbhilekhi.Activities.CustomWebBrowser;
import com.evnetor.bhoo.abhilekh.landrecords.MPLandRecordsBhooAbhilekhi.Activities.FirstActivity;

/**
 * Land dictionary tile: opens the app API's land dictionary page in the in-app browser.
 */
public class LandDictionaryClickListener implements View.OnClickListener {
    public final FirstActivity activity;

    public LandDictionaryClickListener(FirstActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AdPrefs prefs = new AdPrefs(activity);
        prefs.editor.putString("title", "Land Dictionary");
        prefs.editor.putString("url", ApiUrls.build("/land_dictionary.html"));
        // commit writes synchronously, so both values are saved before the next screen is started.
        prefs.editor.commit();
        activity.startActivity(new Intent(activity, CustomWebBrowser.class));
    }
}
