/*
 * Lists the sub-districts under one district and opens the village list for a tapped row. The
 * district screen supplies the link path in "population" and the state label in "states". LoadTask
 * appends the path to baseUrl, parses the header-less rows of every frame="box" table into items
 * on a background thread, and binds them through ItemAdapter. A tap waits for an interstitial to
 * close, then forwards the row's "rank" text, its link path and the same state label.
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
import unnamed.ItemAdapter;

public class SubDistrictViseList_Activity extends BaseActivity {



    public Toolbar toolbar;
    public ListView listView;

    public ItemAdapter adapter;

    /**
     * Written by doInBackground and read on the UI thread only from onPostExecute onward, an
     * ordering that AsyncTask provides.
     */
    public ArrayList<HashMap<String, String>> items;

    public HashMap<String, String> selectedItem = new HashMap<String, String>();

    public String baseUrl = "http://villagemap.in/";

    /**
     * Received as "states" and passed unchanged to both the adapter and the village screen.
     */
    public String stateName;

    public String populationCode;

    public MKLoader progressLoader;

    @Override
    public void onBackPressed() {


        Admob_Full_AD_New.getInstance().showInterstitialOnBack(SubDistrictViseList_Activity.this,new Admob_Full_AD_New.AdCloseCallback() {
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


        progressLoader = (MKLoader) findViewById(R.id.mProgressDialog);



        this.toolbar = findViewById(R.id.tool_bar);
        setToolbar(this.toolbar);
        getSupportActionBar().setTitle("Sub - District");
        this.toolbar.setTitleTextColor(Color.WHITE);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);



        LinearLayout adContainer1 = findViewById(R.id.hscrollContainer);
        Custom_Banner_Ad banner_ad = new Custom_Banner_Ad();

        // A stored value other than "0" selects the adaptive banner.
        if (AdConfig.getString("ad_banner_type", "0").equals("0")) {
            banner_ad.reload_admob_banner_Ad(this, adContainer1);
        } else {
            banner_ad.reload_admob_adpative_banner_Ad(this, adContainer1);

        }



        Intent inIntent = getIntent();

        // Read before LoadTask starts, since LoadTask needs populationCode. The "rank" extra that
        // the district screen also sends is not read here.
        populationCode = inIntent.getStringExtra("population");
        stateName = inIntent.getStringExtra("states");
        listView = (ListView) findViewById(R.id.listview);



        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {



                Admob_Full_AD_New.getInstance().showInterstitial(SubDistrictViseList_Activity.this, new Admob_Full_AD_New.AdCloseCallback() {
                    @Override
                    public void onAdClosed() {


                        // position is the final parameter captured by the callback, so the tapped
                        // row is used even if the ad closes later.
                        selectedItem = items.get(position);
                        Intent intent = new Intent(SubDistrictViseList_Activity.this, VillagesList_Activity.class);
                        intent.putExtra("rank", selectedItem.get("rank"));
                        // The row's href, which the village screen appends to baseUrl.
                        intent.putExtra("population", selectedItem.get("population"));
                        intent.putExtra("states", stateName);
                        startActivity(intent);

                    }
                });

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

            items = new ArrayList<HashMap<String, String>>();

            try {


                // An IOException from connect or get is caught below, and the screen then binds an
                // empty list.
                Document fetch = Jsoup.connect(baseUrl + populationCode).get();
                //Parsing Document Data
                List<Element> tableList = fetch.root().select("table[frame=box]");
                for (Element table : tableList) {

                    // The row at index 0 of each table is taken as the header and skipped by
                    // tr:gt(0). A header plus 5 rows yields 5 items.
                    List<Element> tablecolumn = table.select("tr:gt(0)");
                    for (Element element : tablecolumn) {
                        HashMap<String, String> item = new HashMap<String, String>();
                        List<Element> tds = element.select("td");
                        Elements link = element.select("a[href]");
                        String urlA = link.attr("href");
                        // A row with fewer than two td cells throws IndexOutOfBoundsException,
                        // which falls outside the IOException catch.
                        String rank = tds.get(0).text();
                        String country = tds.get(1).text();
                        item.put("rank", rank);
                        item.put("country", country);
                        item.put("population", urlA);
                        item.put("flag", "123");
                        items.add(item);
                    }
                }
            } catch (
                    IOException e) {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            listView = (ListView) findViewById(R.id.listview);
            // Mode 0, as on the district screen.
            adapter = new ItemAdapter(SubDistrictViseList_Activity.this, items, stateName,0);
            listView.setAdapter(adapter);
            progressLoader.setVisibility(View.GONE);
        }

    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The up arrow follows the back-button path.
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
        // Writes "0" under "ad_check_resume" while paused; onResume restores "1".
        AdConfig.putString("ad_check_resume", "0");

        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        AdConfig.putString("ad_check_resume", "1");

    }

}
