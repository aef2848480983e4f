/*
 * Shows one news item from a list passed in the intent: its title, HTML description, reformatted
 * date, thumbnail and a banner ad, with a link label chosen by the Language extra. Tapping the
 * label shows a click ad, and only after it closes does it store the item's title and URL in the
 * ad preferences and open CustomWebBrowser. Back and up navigation both go through a back-press ad
 * and finish only in its close callback. onPause and onResume set ad_check_resume to 0 and 1.
 */
package com.evnetor.bhoo.abhilekh.landrecords.MPLandRecordsBhooAbhilekhi.news;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.evnetor.bhoo.abhilekh.landrecords.MPLandRecordsBhooAbhilekhi.Activities.CustomWebBrowser;
import com.evnetor.bhoo.abhilekh.landrecords.MPLandRecordsBhooAbhilekhi.Ads.Admob_Full_AD_New;
import com.evnetor.bhoo.abhilekh.landrecords.MPLandRecordsBhooAbhilekhi.R;
import com.github.mylibrary.Notification.Ads.Custom_Banner_Ad;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import unnamed.AdConfig;
import unnamed.AdPrefs;
import unnamed.BaseActivity;
import unnamed.NewsItem;

public class News_FullDescActivity extends BaseActivity {
  public Toolbar toolbar;
  public AdPrefs prefs;


  public List<NewsItem> newsList;
  public String language;


  @Override
  public boolean onSupportNavigateUp() {
    // Routing up to onBackPressed sends it through the ad path instead of finishing directly.
    onBackPressed();
    return true;
  }

  @Override
  public void onBackPressed() {

      // The base onBackPressed is not called, so the activity closes only when the ad callback
      // calls finish.
      Admob_Full_AD_New.getInstance().showBackPressAd(News_FullDescActivity.this, new Admob_Full_AD_New.AdCloseCallback() {
      @Override
      public void onAdClosed() {
        finish();
      }
    });
  }


  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.news_full_desc_activity);
    getWindow().setStatusBarColor(ContextCompat
        .getColor(News_FullDescActivity.this, R.color.colorPrimaryDark));

    FirebaseAnalytics.getInstance(this);
    // initialize toolbar
    toolbar = (Toolbar) findViewById(R.id.tool_bar);
    setSupportActionBar(toolbar);

    getSupportActionBar().setTitle("News Details");
    toolbar.setTitleTextColor(Color.WHITE);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    prefs = new AdPrefs(News_FullDescActivity.this);

    // position indexes into news_list and defaults to 0 when the extra is absent.
    int position = getIntent().getIntExtra("position", 0);
    language = getIntent().getStringExtra("Language");
    newsList = (List<NewsItem>) getIntent().getSerializableExtra("news_list");

    setTitle(newsList.get(position).newsName);
    TextView desc_text = (TextView) findViewById(R.id.descText);
    TextView newsRef = (TextView) findViewById(R.id.newsRef);
    TextView timeTextView = (TextView) findViewById(R.id.timeTextView);
    ImageView halfImageView = (ImageView) findViewById(R.id.halfImageView);



    TextView titleText = (TextView) findViewById(R.id.titleText);
    titleText.setText(newsList.get(position).newsName);
    // Html.fromHtml turns the description's markup into styled text.
    desc_text.setText(Html.fromHtml(newsList.get(position).description));


    // "0" picks the first label; any other value shows "See More".
    if(language.equals("0")) {
      newsRef.setText("और जानिए");
    }else {
      newsRef.setText("See More");
    }


    String time = newsList.get(position).created;



    // Null is folded into the empty string so that one isEmpty check below covers both cases.
    if (time == null || time.isEmpty()) {
      time = "";
    }
    if (!time.isEmpty()) {
      // The stored timestamp is parsed and shown again as weekday, day and short month; if it does
      // not parse, the text becomes empty.
      SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
      try {
        Date date = dateFormat.parse(time);
        DateFormat dateFormat1 = new SimpleDateFormat("EEE, dd MMM", Locale.ENGLISH);
        time = dateFormat1.format(date);
      } catch (Exception e) {
        time = "";
        e.printStackTrace();
      }

      // When created is empty nothing is set here, so the view keeps its layout text.
      timeTextView.setText(time);
    }

    String imgPath = newsList.get(position).thumbImage;

    if (imgPath == null || imgPath.isEmpty()) {
      imgPath = "";
    }

    // An image is loaded only when there is a path and the layout has the view; white shows until
    // the image arrives.
    if (!imgPath.isEmpty() && halfImageView != null) {
      try {
        Glide.with(this)
            .load(imgPath).placeholder(R.color.white)
            .fitCenter()
            .centerCrop()
            .into(halfImageView);
      } catch (Exception ex) {
        ex.printStackTrace();
      }
    }


    LinearLayout adContainer = (LinearLayout) findViewById(R.id.hscrollContainer);
    Custom_Banner_Ad custom_banner_ad = new Custom_Banner_Ad();
    // An ad_banner_type of "0", which is also the default, gives the standard banner; any other
    // value gives the adaptive one.
    if (AdConfig.getString("ad_banner_type", "0").equals("0")) {
      custom_banner_ad.reload_admob_banner_Ad(News_FullDescActivity.this, adContainer);
    } else {
      custom_banner_ad.reload_admob_adpative_banner_Ad(News_FullDescActivity.this, adContainer);
    }

    newsRef.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The values are read at tap time from the same list entry shown above.
        String newsUrl = newsList.get(position).newsLinkUrl;
        String title = newsList.get(position).newsName;

        // A null or empty URL makes the tap do nothing, and no ad is shown.
        if (newsUrl != null && !newsUrl.isEmpty()) {
          Admob_Full_AD_New.getInstance().showClickAd(News_FullDescActivity.this, new Admob_Full_AD_New.AdCloseCallback() {
            @Override
            public void onAdClosed() {
              Intent intent = new Intent(News_FullDescActivity.this, CustomWebBrowser.class);
              // the browser screen reads the title and url from the stored preferences
              prefs.editor.putString("title", title);
              // Both values are committed before startActivity, so the browser can read them when
              // it starts.
              prefs.editor.commit();
              prefs.editor.putString("url", newsUrl);
              prefs.editor.commit();
              startActivity(intent);
            }
          });
        }
      }
    });

  }


  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    int id = item.getItemId();

    // The home item is consumed here by returning true, so back handling runs once through
    // onBackPressed.
    switch (id) {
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
    // ad_check_resume is 1 while the screen is in the foreground and 0 once it is paused.
    AdConfig.putString("ad_check_resume", "0");
    super.onPause();
  }

  @Override
  public void onResume() {
    super.onResume();
    AdConfig.putString("ad_check_resume", "1");
  }
}
