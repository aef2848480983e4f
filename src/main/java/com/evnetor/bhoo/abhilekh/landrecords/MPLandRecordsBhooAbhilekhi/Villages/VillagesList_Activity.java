/*
 * Lists the villages under one sub-district and opens a Google Maps search for a tapped village.
 * The link path from the sub-district screen is appended to baseUrl. LoadTask turns every li of
 * every ul on that page into a row, keyed "rank" for the item text and "population" for its first
 * link. The list is bound through ItemAdapter in mode 1. A tap waits for an interstitial to close,
 * then sends an ACTION_VIEW intent with a maps query built from the village text.
 */
package com.evnetor.bhoo.abhilekh.landrecords.MPLandRecordsBhooAbhilekhi.Villages;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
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

public class VillagesList_Activity extends BaseActivity {

    /**
     * Base value only: the adapter gets DEFAULT_MODE+1, which is 1, where the other screens pass
     * 0.
     */
    public static final int DEFAULT_MODE = 0;

    public Toolbar toolbar;

    public ListView listView;

    public ItemAdapter adapter;

    /**
     * Each map holds only "rank", "population" and "flag"; this screen sets no "country" key.
     */
    public ArrayList<HashMap<String, String>> items;

    public HashMap<String, String> selectedItem = new HashMap<String, String>();

    public String baseUrl = "http://villagemap.in/";

    public String stateName;

    public String populationCode;

    public MKLoader progressLoader;


    @Override
    public void onBackPressed() {


        Admob_Full_AD_New.getInstance().showInterstitialOnBack(VillagesList_Activity.this, new Admob_Full_AD_New.AdCloseCallback() {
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



        LinearLayout adContainer1 = findViewById(R.id.hscrollContainer);
        Custom_Banner_Ad banner_ad = new Custom_Banner_Ad();

        if (AdConfig.getString("ad_banner_type", "0").equals("0")) {
            banner_ad.reload_admob_banner_Ad(this, adContainer1);
        } else {
            banner_ad.reload_admob_adpative_banner_Ad(this, adContainer1);

        }


        this.toolbar = findViewById(R.id.tool_bar);
        setToolbar(this.toolbar);
        getSupportActionBar().setTitle("Village");
        this.toolbar.setTitleTextColor(Color.WHITE);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        listView = (ListView) findViewById(R.id.listview);
        Intent inIntent = getIntent();

        populationCode = inIntent.getStringExtra("population");
        // Only "population" and "states" are read here; the "rank" extra from the sub-district row
        // is ignored.
        stateName = inIntent.getStringExtra("states");
        // Started before the click listener is attached. No row can be tapped until onPostExecute
        // binds the adapter, so this order does not affect clicks.
        new LoadTask().execute();

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {


                Admob_Full_AD_New.getInstance().showInterstitial(VillagesList_Activity.this, new Admob_Full_AD_New.AdCloseCallback() {
                    @Override
                    public void onAdClosed() {

                        selectedItem = items.get(position);

                        String url = selectedItem.get("rank");
                        // Only the part before "(" is used as the map search query
                        if(url.contains("(")) {
                            // Splitting on the escaped "(" keeps the text before the first
                            // parenthesis, trailing space included. For example, "Abc (12)" gives
                            // "Abc ", so the q parameter becomes "Abc ".
                            String[] parts = url.split("\\(");

                            final String uri = String.format("http://maps.google.com/?q=" + parts[0]);


                            // The system resolves ACTION_VIEW for the http URI, and this screen
                            // stays open beneath the opened app.
                            final Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(uri));
                            VillagesList_Activity.this.startActivity(intent);

                        }
                        else{

                            // Text with no "(" is used whole as the query.
                            final String uri = String.format("http://maps.google.com/?q=" + url);

                            final Intent intent = new Intent(
                                    android.content.Intent.ACTION_VIEW, Uri
                                    .parse(uri));
                            VillagesList_Activity.this.startActivity(intent);

                        }

                    }
                });

            }
        });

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

                // An IOException leaves items empty, so the adapter is built with no rows.
                Document fetch = Jsoup.connect(baseUrl + populationCode).get();
                //Parsing Document Data

                List<Element> tableList = fetch.root().select("ul");
                // Every ul on the page is read, not just one list. An li nested inside two ul
                // elements is selected from both and added twice.
                for (Element table : tableList) {

                    List<Element> tablecolumn = table.select("li");
                    for (Element element : tablecolumn) {
                        HashMap<String, String> item = new HashMap<String, String>();
                        // select includes the element itself, so li holds this li plus any nested
                        // li, and li.text() joins all their text.
                        Elements li = element.select("li");
                        Elements link = element.select("a[href]");
                        // The href of the first link under this li, or an empty string if there is
                        // none.
                        String urlA = link.attr("href");

                        String rank = li.text();
                        item.put("rank", rank);
                        item.put("population", urlA);
                        item.put("flag", "123");
                      items.add(item);
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            adapter = new ItemAdapter(VillagesList_Activity.this, items, stateName,DEFAULT_MODE+1);
            listView.setAdapter(adapter);
            progressLoader.setVisibility(View.GONE);
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Unlike the back button, the toolbar up arrow finishes at once with no interstitial.
        // Other items go to the superclass.
        if (item.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(item);
        }
        finish();
        return true;
    }

    @Override
    public void onPause() {
        // Stores "0" under "ad_check_resume" when paused; onResume sets "1".
        AdConfig.putString("ad_check_resume", "0");

        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        AdConfig.putString("ad_check_resume", "1");

    }
}
