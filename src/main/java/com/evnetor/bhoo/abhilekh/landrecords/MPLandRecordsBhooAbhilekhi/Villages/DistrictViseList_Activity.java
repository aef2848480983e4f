/*
 * Lists the districts of one state and opens the sub-district list for a tapped row. onCreate
 * reads the state's label and link path from the launching intent, sets up the banner and toolbar,
 * then starts LoadTask. LoadTask downloads baseUrl plus that path off the UI thread, parses table
 * rows into items and binds them to the list. A tap shows an interstitial and, once it closes,
 * forwards the row's fields together with the state label.
 */
package com.evnetor.bhoo.abhilekh.landrecords.MPLandRecordsBhooAbhilekhi.Villages;

import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Menu;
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

public class DistrictViseList_Activity extends BaseActivity {

    public Toolbar toolbar;

    public ListView listView;

    public ItemAdapter adapter;

    /**
     * Filled by LoadTask, one map per table row: the first cell's text under "rank", the second
     * cell's under "country", the row's first link href under "population", and a constant under
     * "flag". The list stays empty if the download fails.
     */
    public ArrayList<HashMap<String, String>> items;

    public HashMap<String, String> selectedItem = new HashMap<String, String>();

    public String baseUrl = "http://villagemap.in/";

    public String stateName;
    /**
     * Set on tap and read later inside the ad-close callback to choose the row.
     */
    public int selectedPosition = 0;

    public String populationCode;

    public MKLoader progressLoader;

    @Override
    public void onBackPressed() {


        Admob_Full_AD_New.getInstance().showInterstitialOnBack(DistrictViseList_Activity.this,new Admob_Full_AD_New.AdCloseCallback() {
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


        Intent inIntent = getIntent();

        // Both extras come from the tapped row on the state screen. A missing "population" extra
        // leaves the field null, and the fetched URL then ends in the text "null".
        stateName = inIntent.getStringExtra("rank");
        populationCode = inIntent.getStringExtra("population");



        LinearLayout adContainer1 = findViewById(R.id.hscrollContainer);
        Custom_Banner_Ad banner_ad = new Custom_Banner_Ad();

        // Any stored value other than "0" selects the adaptive banner. With nothing stored, the
        // default "0" gives the standard banner.
        if (AdConfig.getString("ad_banner_type", "0").equals("0")) {
            banner_ad.reload_admob_banner_Ad(this, adContainer1);
        } else {
            banner_ad.reload_admob_adpative_banner_Ad(this, adContainer1);

        }



        this.toolbar = findViewById(R.id.tool_bar);
        setToolbar(this.toolbar);
        getSupportActionBar().setTitle("District");
        this.toolbar.setTitleTextColor(Color.WHITE);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        listView = (ListView) findViewById(R.id.listview);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                selectedPosition = position;


                // The sub-district screen opens only from onAdClosed, so navigation depends on the
                // ad helper calling it.
                Admob_Full_AD_New.getInstance().showInterstitial(DistrictViseList_Activity.this, new Admob_Full_AD_New.AdCloseCallback() {
                    @Override
                    public void onAdClosed() {
                        selectedItem = items.get(selectedPosition);
                        Intent intent = new Intent(DistrictViseList_Activity.this, SubDistrictViseList_Activity.class);
                        intent.putExtra("rank", selectedItem.get("rank"));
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
                // A network or HTTP failure throws IOException, which is caught below. Items then
                // stays empty and the list is shown blank.
                Document fetch = Jsoup.connect(baseUrl + populationCode).get();

                //Parsing Document Data
                List<Element> tableList = fetch.root().select("table[frame=box]");
                for (Element table : tableList) {

                    // tr:gt(0) drops each table's first row, the header. For example, a
                    // frame="box" table with a header and 3 rows adds 3 items, appended after the
                    // rows of earlier tables.
                    List<Element> tablecolumn = table.select("tr:gt(0)");
                    for (Element element : tablecolumn) {
                        HashMap<String, String> item = new HashMap<String, String>();
                        List<Element> tds = element.select("td");
                        // Elements.attr gives the href of the row's first link, or an empty string
                        // when the row has none.
                        Elements link = element.select("a[href]");
                        String urlA = link.attr("href");
                        // Assumes at least two td cells per row. A shorter row throws
                        // IndexOutOfBoundsException, which is not an IOException.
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
            // Passes mode 0, as the sub-district screen does; the village screen passes 1.
            adapter = new ItemAdapter(DistrictViseList_Activity.this, items, stateName,0);
            listView.setAdapter(adapter);
            progressLoader.setVisibility(View.GONE);
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.state_change, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
         switch (item.getItemId()) {
            case R.id.action_refresh:
                startActivity(new Intent(DistrictViseList_Activity.this, StateViseList_Activity.class));
                finish();
                return true;
            case android.R.id.home:
                // The up arrow takes the same interstitial path as the back button.
                onBackPressed();
               return true;

            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        // Writes "0" to the "ad_check_resume" key while paused; onResume writes "1" again.
        AdConfig.putString("ad_check_resume", "0");

        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        AdConfig.putString("ad_check_resume", "1");

    }

}
