/*
 * Parses the "RecomendedApps" array from the AdConfig string "rec_data" into RecommendedApp items
 * and shows them in a horizontal list. Exit closes the task's activities through finishAffinity;
 * Cancel finishes only this screen.
 */
package com.evnetor.bhoo.abhilekh.landrecords.MPLandRecordsBhooAbhilekhi.exit;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evnetor.bhoo.abhilekh.landrecords.MPLandRecordsBhooAbhilekhi.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

import unnamed.AdConfig;
import unnamed.BaseActivity;
import unnamed.RecommendedApp;
import unnamed.RecommendedAppsAdapter;

/**
 * Exit screen, shown as a dialog: the cached recommended apps, Exit to close the app and Cancel
 * to go back home.
 */
public class RecomendedAppsDialog extends BaseActivity {
    public ArrayList<RecommendedApp> apps = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recomended_apps_dialog);

        try {
            // The "{}" default parses but has no "RecomendedApps" key, so getJSONArray throws, the
            // catch logs it and the list stays empty.
            JSONArray list = new JSONObject(AdConfig.getString("rec_data", "{}")).getJSONArray("RecomendedApps");
            // An entry missing "name", "icon", "link" or "type" throws and ends parsing there,
            // leaving the apps read before it.
            for (int i = 0; i < list.length(); i++) {
                JSONObject item = list.getJSONObject(i);
                RecommendedApp app = new RecommendedApp();
                app.name = item.getString("name");
                app.icon = item.getString("icon");
                app.link = item.getString("link");
                app.type = item.getString("type");
                apps.add(app);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RecyclerView recycler = findViewById(R.id.recycler_exit_apps);
        // The list scrolls sideways, not reversed.
        recycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recycler.setAdapter(new RecommendedAppsAdapter(this, apps, 0, "0"));

        findViewById(R.id.btn_exit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finishAffinity closes this screen and the activities below it with the same
                // affinity, not just the dialog.
                finishAffinity();
            }
        });
        findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns to the screen that started this one.
                finish();
            }
        });
    }
}
