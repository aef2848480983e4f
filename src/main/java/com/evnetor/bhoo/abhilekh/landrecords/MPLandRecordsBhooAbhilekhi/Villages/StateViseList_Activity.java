/*
 * Top screen of the village browser. It downloads the site root page, turns each data row of its
 * frame="box" tables into a map, and lists the rows through StateListAdapter. Tapping a row opens
 * the district screen at once, with no interstitial, passing the row's "rank" text and link path.
 * It then closes this screen, so back from the district screen does not return here.
 */
package com.evnetor.bhoo.abhilekh.landrecords.MPLandRecordsBhooAbhilekhi.Villages;

import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;

import com.evnetor.bhoo.abhilekh.landrecords.MPLandRecordsBhooAbhilekhi.Ads.Admob_Full_AD_New;
import com.evnetor.bhoo.abhilekh.landrecords.MPLandRecordsBhooAbhilekhi.R;
import com.github.mylibrary.Notification.Ads.Custom_Banner_Ad;
import com.tuyenmonkey.mkloader.MKLoader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import unnamed.AdConfig;
import unnamed.BaseActivity;
import unnamed.StateListAdapter;

public class StateViseList_Activity extends BaseActivity {

    public Toolbar toolbar;

    public ListView listView;

    public StateListAdapter adapter;

    /**
     * Rebuilt by each LoadTask run. Each map has "rank", "country", "population" (the link path)
     * and "flag" keys, and the tap handler reads these.
     */
    public ArrayList<HashMap<String, String>> items;

    public HashMap<String, String> selectedItem = new HashMap<String, String>();

    public MKLoader progressLoader;

    public String baseUrl = "http://villagemap.in/";

    @Override
    public void onBackPressed() {


        // finish runs only when the ad helper reports the interstitial closed.
        Admob_Full_AD_New.getInstance().showInterstitialOnBack(StateViseList_Activity.this,new Admob_Full_AD_New.AdCloseCallback() {
            @Override
            public void onAdClosed() {
                finish();
            }
        });




    }



    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.satesviselist_activity);
        this.toolbar = findViewById(R.id.tool_bar);
        setToolbar(this.toolbar);
        getSupportActionBar().setTitle("States List");
        this.toolbar.setTitleTextColor(Color.WHITE);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);




        progressLoader = (MKLoader) findViewById(R.id.mProgressDialog);



        LinearLayout adContainer1 = findViewById(R.id.hscrollContainer);
        Custom_Banner_Ad banner_ad = new Custom_Banner_Ad();

        // Any stored value other than "0" picks the adaptive banner. An absent key defaults to
        // "0", the standard banner.
        if (AdConfig.getString("ad_banner_type", "0").equals("0")) {
            banner_ad.reload_admob_banner_Ad(this, adContainer1);
        } else {
            banner_ad.reload_admob_adpative_banner_Ad(this, adContainer1);

        }



        listView = (ListView) findViewById(R.id.listview);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


                        // Rows can be tapped only after onPostExecute has set the adapter, so
                        // position indexes the items list that was bound.
                        selectedItem = items.get(position);
                        Intent intent = new Intent(StateViseList_Activity.this, DistrictViseList_Activity.class);
                        intent.putExtra("rank", selectedItem.get("rank"));
                        // The href becomes the district screen's path under baseUrl. A row with no
                        // link sends an empty path, and that screen then fetches the site root.
                        intent.putExtra("population", selectedItem.get("population"));
                        startActivity(intent);
                        // Finishing here removes the state list from the back stack; the district
                        // screen's refresh item starts a new one.
                        finish();
            }
        });
        new LoadTask().execute();
    }

    public class LoadTask extends AsyncTask<Void, Void, Void> {
        @Override
        public void onPreExecute() {
            super.onPreExecute();
            progressLoader.isShown();
        }

        @Override
        public Void doInBackground(Void... params) {
            items = new ArrayList<>();

            try {

                // Fetches the root with no path. An IOException is caught below and leaves items
                // empty.
                Document fetch = Jsoup.connect(baseUrl).get();
                //Parsing Document Data
                List<Element> tableList = fetch.root().select("table[frame=box]");
                for (Element table : tableList) {

                    // Skips each table's header row. Rows of all frame="box" tables are joined in
                    // page order.
                    List<Element> tablecolumn = table.select("tr:gt(0)");
                    for (Element element : tablecolumn) {
                        HashMap<String, String> item = new HashMap<String, String>();
                        List<Element> tds = element.select("td");
                        Elements link = element.select("a[href]");
                        // Empty string when the row has no link.
                        String urlA = link.attr("href");
                        String rank = tds.get(0).text();
                        String country = tds.get(1).text();
                        item.put("rank", rank);
                        item.put("country", country);
                        item.put("population", urlA);
                        item.put("flag", "123");
                        items.add(item);
                    }

                }

                return null;
            } catch (IOException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            adapter = new StateListAdapter(StateViseList_Activity.this, items);
            listView.setAdapter(adapter);
            progressLoader.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The up arrow reuses the back flow, interstitial included.
            case android.R.id.home:
                onBackPressed();
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }

    @Override
    public void onPause() {
        // Stores "0" under "ad_check_resume" while paused, and onResume stores "1" again.
        AdConfig.putString("ad_check_resume", "0");

        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        AdConfig.putString("ad_check_resume", "1");

    }
}
