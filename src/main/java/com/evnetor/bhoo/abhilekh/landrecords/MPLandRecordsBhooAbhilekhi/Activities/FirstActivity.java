/*
 * Home screen that binds menu tiles to click listeners, shows a header ad, rotates promotional
 * images and fills lists of recommended apps, news and fuel prices. onCreate does the setup. It
 * starts the news and header-ad loads and the in-app update check, and it starts a timer-driven
 * image slideshow. It reloads cached ad and recommended-app data when the stored day is missing or
 * older than today, scrapes fuel prices in the background for the saved city, schedules a timed
 * full-screen ad, and may open an install dialog. Cached JSON, dates and flags live as AdConfig
 * values that this class reads and writes. onResume reloads the header ad and rechecks for
 * updates, and onDestroy tears down the timer, handler, listener and dialog that onCreate created.
 */
package com.evnetor.bhoo.abhilekh.landrecords.MPLandRecordsBhooAbhilekhi.Activities;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evnetor.bhoo.abhilekh.landrecords.MPLandRecordsBhooAbhilekhi.Ads.Admob_Full_AD_New;
import com.evnetor.bhoo.abhilekh.landrecords.MPLandRecordsBhooAbhilekhi.Ads.Custom_Full_Ad_Timer;
import com.evnetor.bhoo.abhilekh.landrecords.MPLandRecordsBhooAbhilekhi.Ads.MyApplication;
import com.evnetor.bhoo.abhilekh.landrecords.MPLandRecordsBhooAbhilekhi.R;
import com.evnetor.bhoo.abhilekh.landrecords.MPLandRecordsBhooAbhilekhi.exit.RecomendedAppsDialog;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.github.mylibrary.Notification.Push.FCMActivity;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.InstallStatus;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;

import unnamed.AdConfig;
import unnamed.AdDataLoader;
import unnamed.AdPrefs;
import unnamed.AdTimerRunnable;
import unnamed.AdsClickListener;
import unnamed.ApiUrls;
import com.evnetor.bhoo.abhilekh.landrecords.MPLandRecordsBhooAbhilekhi.Activities.BannerAdLoader;
import unnamed.BaseActivity;
import unnamed.CalculatorClickListener;
import unnamed.ContactInfoClickListener;
import unnamed.ContextModule;
import unnamed.CreateUpdateInfoListener;
import unnamed.DisclaimerClickListener;
import unnamed.FarmingNewsClickListener;
import unnamed.FuelPrice;
import unnamed.FuelPriceAdapter;
import unnamed.FullAdTimerListener;
import unnamed.HomeNewsLoader;
import unnamed.InstallAppClickListener;
import unnamed.InstallUpdateClickListener;
import unnamed.LandDictionaryClickListener;
import unnamed.LandRecordsClickListener;
import unnamed.MoreAppsClickListener;
import com.evnetor.bhoo.abhilekh.landrecords.MPLandRecordsBhooAbhilekhi.Activities.NativeAdLoader;
import unnamed.PrivacyPolicyClickListener;
import unnamed.RateClickListener;
import unnamed.ReadMoreHindiNewsClickListener;
import unnamed.ReadMoreNewsClickListener;
import unnamed.RecommendedApp;
import unnamed.RecommendedAppsAdapter;
import unnamed.ReloadedBannerAdListener;
import unnamed.ReloadedNativeAdListener;
import unnamed.RequestQueueHolder;
import unnamed.ResumeUpdateInfoListener;
import unnamed.ShareClickListener;
import unnamed.StateNameClickListener;
import unnamed.UpdateComponent;
import unnamed.UpdateComponentHolder;
import unnamed.VillageMapClickListener;

/**
 * Fields are public, and many helper objects (click listeners, loaders, timer listeners) are built
 * with this instance.
 */
public class FirstActivity extends BaseActivity {
    public static final int DEFAULT_STATE = 0;

    public ImageView img_land_records,img_village_map,img_farming_news,img_calculator,img_land_dictionary,img_ads,img_rate,img_share,img_more;
    public TextView text_privacy_policy,text_disclaimer,text_contact_information;
    public LinearLayout tradingAppsContainer, updateAppsContainer,coordinatorLayout;

    /**
     * Day, abbreviated month name and year in the default locale; getCurrentDate writes dates with
     * it and isDateExpired parses them back with it, so stored dates only carry day precision.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MMM-yyyy");
    /**
     * Filled by parseRecommendedApps and then split by its type field into the two horizontal
     * lists.
     */
    public ArrayList<RecommendedApp> recommendedApps = new ArrayList<>();
    public int defaultLimit = 100;

    public TextView stateNameText, textComingSoon;
    public LinearLayout lnStateName;
    public RecyclerView fuelInfoRecycler, newUpdateAppsRecycler, tradingAppsRecycler;
    public ProgressBar progressFuelPrice, progressHistory;
    public TextView textReadMoreNewsHindi, textReadMoreNews;
    public AdPrefs preferenceHelper;
    public String cityName, cityId, stateName, adDate;
    public Dialog installDialog;

    public Animation scaleAnimation;
    /**
     * Images cycled by the timer in onCreate; slideIndex picks the one shown in img_ads.
     */
    public int[] adImageIds = {
            R.drawable.ad_hindi_dictionary,
            R.drawable.ad_hindi_news
    };
    public String[] adStoreLinks = {
            "https://play.google.com/store/apps/details?id=com.example.dictionary",
            "https://play.google.com/store/apps/details?id=com.example.news"
    };
    /**
     * Stays in 0..adImageIds.length-1 and is only changed inside runOnUiThread.
     */
    public int slideIndex = 0;
    /**
     * Started in onCreate and cancelled in onDestroy.
     */
    public Timer timer1;


    public Custom_Full_Ad_Timer fullAdTimer;
    public Handler adHandler;
    public Runnable adRunnable;
    /**
     * Delay in milliseconds for the timed full-screen ad, derived in onCreate from the minute and
     * ad_total_show_time values.
     */
    public int adIntervalMillis;

    /**
     * Set in onCreate from the shared UpdateComponent; onResume and onDestroy use it without a
     * null check, so they rely on onCreate having run.
     */
    public AppUpdateManager appUpdateManager;

    public String mediationType; // "0" for AdMob, anything else for Facebook native ads
    /**
     * Host view that the banner or native ad is rendered into; imgHeader is the static image it
     * replaces.
     */
    public LinearLayout adContainer;
    public ImageView imgHeader;

    /**
     * Reads the mediation setting on every call and picks one of the two shared loaders held
     * statically on Splash_Screen. A loader with no cached ad is asked to load into adContainer;
     * otherwise its cached ad is shown directly. The listener field on the shared loader is
     * overwritten each time, so only the most recent assignment receives callbacks. mediationType
     * and adContainer are set here before showSplashAd reads them.
     */
    public final void loadAd() {
        mediationType = AdConfig.getString("Mediation", "0");
        imgHeader = findViewById(R.id.img_header);
        adContainer = findViewById(R.id.hscrollContainer2);


        // "0" takes the banner loader path; any other value, including an unexpected one, takes
        // the native loader path.
        if (mediationType.equals("0")) {
            BannerAdLoader bannerAdLoader = Splash_Screen.admobAdManager;
            // A null loadedAd means no banner is cached yet, so a network load is needed.
            if (bannerAdLoader.loadedAd == null) {
                bannerAdLoader.loadAd(this, adContainer, "11");
                bannerAdLoader.listener = new BannerAdLoader.AdListener() {

                    @Override
                    public void onAdLoaded() {
                        // Hides the placeholder header image so the ad takes its space.
                        imgHeader.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAdFailed() {

                    }

                    @Override
                    public void onAdClosed() {

                    }

                    @Override
                    public void onAdOpened() {
                        // Opening the ad immediately requests a fresh one through showSplashAd,
                        // which also installs a different listener.
                        showSplashAd(FirstActivity.this);
                    }
                };
            } else {
                // A cached banner is reused instead of being fetched again.
                bannerAdLoader.showAd(this, adContainer, "11");
                bannerAdLoader.listener = new BannerAdLoader.AdListener() {
                    @Override
                    public void onAdLoaded() {
                        imgHeader.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAdFailed() {

                    }

                    @Override
                    public void onAdClosed() {

                    }

                    @Override
                    public void onAdOpened() {
                        showSplashAd(FirstActivity.this);
                    }
                };
            }
        } else {
            NativeAdLoader nativeAdLoader = Splash_Screen.facebookAdManager;
            // Same cached-or-load choice as the banner path, using the native loader's nativeAd
            // field.
            if (nativeAdLoader.nativeAd == null) {
                nativeAdLoader.loadAd(this, adContainer, "21");
                nativeAdLoader.listener = new NativeAdLoader.AdListener() {
                    @Override
                    public void onAdLoaded() {

                        imgHeader.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAdFailed() {
                    }

                    @Override
                    public void onAdOpened() {
                        showSplashAd(FirstActivity.this);
                    }
                };
            } else {
                nativeAdLoader.showAd(nativeAdLoader.nativeAd, this, adContainer, "21");
                nativeAdLoader.listener = new NativeAdLoader.AdListener() {
                    @Override
                    public void onAdLoaded() {
                        imgHeader.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAdFailed() {
                    }

                    @Override
                    public void onAdOpened() {
                        showSplashAd(FirstActivity.this);
                    }
                };
            }
        }

    }

    /**
     * Shows an indefinite snackbar on coordinatorLayout; it stays until the Install action is
     * tapped or it is dismissed, and the tap is handled by InstallUpdateClickListener.
     */
    public final void showUpdateSnackbar() {
        View view = coordinatorLayout;
        String message = "New app is ready!";
        String action = "Install";
        int duration = Snackbar.LENGTH_INDEFINITE;

        Snackbar snackbar = Snackbar.make(view, message, duration);
        snackbar.setAction(action, new InstallUpdateClickListener(this));

        int actionColor = getResources().getColor(R.color.install_color);
        snackbar.setActionTextColor(actionColor);

        snackbar.show();
    }

    /**
     * Registered in onCreate; it unregisters itself once the install reports INSTALLED, and
     * onDestroy unregisters it as well.
     */
    public InstallStateUpdatedListener installStateListener = new InstallStateUpdatedListener() {
        @Override
        public void onStateUpdate(InstallState installState) {
            // The update is downloaded and only needs the user to confirm the install.
            if (installState.installStatus() == InstallStatus.DOWNLOADED) {
                showUpdateSnackbar();
            } else if (installState.installStatus() == InstallStatus.INSTALLED) {
                // Guards against a state callback arriving before appUpdateManager is assigned.
                if (appUpdateManager != null) {
                    appUpdateManager.unregisterListener(installStateListener);
                }
            }
        }
    };


    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
    }

    /**
     * super.onBackPressed is not called, so back does not finish this screen directly; the
     * recommended-apps screen is started only from the ad-close callback.
     */
    @Override
    public void onBackPressed() {
        // Show a full-screen ad, then open the recommended apps dialog
        Admob_Full_AD_New.getInstance().showFullAd(this, new Admob_Full_AD_New.AdCloseCallback() {
            @Override
            public void onAdClosed() {
                Intent myIntent = new Intent(FirstActivity.this, RecomendedAppsDialog.class);
                startActivity(myIntent);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first_screen_);

        // An empty stored api_key is taken as "no token yet" further down and triggers a token
        // fetch.
        final SharedPreferences prefs_gcm = getSharedPreferences("GCM", Context.MODE_PRIVATE);
        preferenceHelper = new AdPrefs(this);
        progressHistory = findViewById(R.id.progress_HistoryLoader);
        img_village_map = findViewById(R.id.img_village_map);

        img_land_records = findViewById(R.id.img_land_records);
        img_farming_news = findViewById(R.id.img_farming_news);
        img_calculator = findViewById(R.id.img_calculator);
        img_land_dictionary = findViewById(R.id.img_land_dictionary);
        img_ads = findViewById(R.id.img_ads);
        img_rate = findViewById(R.id.img_rate);
        img_share = findViewById(R.id.img_share);
        text_privacy_policy = findViewById(R.id.text_privacy_policy);
        img_more = findViewById(R.id.img_more);
        text_disclaimer = findViewById(R.id.text_disclaimer);
        text_contact_information = findViewById(R.id.text_contact_information);
        tradingAppsContainer = findViewById(R.id.recycler_view_linear1);
        updateAppsContainer = findViewById(R.id.recycler_view_linear2);
        coordinatorLayout = findViewById(R.id.coordinatorLayout);
        newUpdateAppsRecycler = findViewById(R.id.recycler_view_new_update_app);
        tradingAppsRecycler = findViewById(R.id.recycler_view_trading_app);
        // Both app lists scroll horizontally; their adapters are attached later by
        // parseRecommendedApps.
        newUpdateAppsRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        tradingAppsRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        stateNameText = findViewById(R.id.state_name_txt);
        textComingSoon = findViewById(R.id.text_coming_soon);
        lnStateName = findViewById(R.id.ln_state_name_txt);
        progressFuelPrice = findViewById(R.id.progress_circular_fuel_price);


        textReadMoreNewsHindi = findViewById(R.id.read_morenews_hindi);
        ((RecyclerView) findViewById(R.id.hindi_news))
                .setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        textReadMoreNews = findViewById(R.id.read_morenews);
        ((RecyclerView) findViewById(R.id.english_news))
                .setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // Called after both news RecyclerViews have layout managers, since a RecyclerView without
        // one cannot lay out items.
        HomeNewsLoader.load(this);

        fuelInfoRecycler = findViewById(R.id.recycler_fuel_info);
        fuelInfoRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        // Needs the views bound above; onResume calls it again, so on first start it runs twice.
        loadAd();
        img_village_map.setOnClickListener(new VillageMapClickListener(this));
        img_land_records.setOnClickListener(new LandRecordsClickListener(this));

        img_farming_news.setOnClickListener(new FarmingNewsClickListener(this));

        img_calculator.setOnClickListener(new CalculatorClickListener(this));
        img_land_dictionary.setOnClickListener(new LandDictionaryClickListener(this));

        img_ads.setOnClickListener(new AdsClickListener(this));
        lnStateName.setOnClickListener(new StateNameClickListener(this));
        textReadMoreNews.setOnClickListener(new ReadMoreNewsClickListener(this));

        textReadMoreNewsHindi.setOnClickListener(new ReadMoreHindiNewsClickListener(this));

        img_rate.setOnClickListener(new RateClickListener(this));

        img_more.setOnClickListener(new MoreAppsClickListener(this));
        img_share.setOnClickListener(new ShareClickListener(this));
        text_privacy_policy.setOnClickListener(new PrivacyPolicyClickListener(this));
        text_contact_information.setOnClickListener(new ContactInfoClickListener(this));
        text_disclaimer.setOnClickListener(new DisclaimerClickListener(this));

        // Lazily create the shared update component, then take the update manager from it
        UpdateComponent updateComponent;
        // Locking on the holder class ensures that concurrent callers create only one component
        // per process; later activities reuse it.
        synchronized (UpdateComponentHolder.class) {
            if (UpdateComponentHolder.component == null) {
                Context applicationContext = getApplicationContext();
                // Falls back to the activity as context when the application context is null.
                ContextModule contextModule = new ContextModule(applicationContext == null ? this : applicationContext, 0);
                UpdateComponentHolder.component = new UpdateComponent(contextModule);
            }
            updateComponent = UpdateComponentHolder.component;
        }
        appUpdateManager = updateComponent.managerProvider.get();
        // Registered before the info request so download progress that follows is delivered to
        // installStateListener.
        appUpdateManager.registerListener(installStateListener);

        Task<AppUpdateInfo> appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();

        // The success listener is run on the main thread, so it can touch views.
        appUpdateInfoTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new CreateUpdateInfoListener(this));

        // One animation instance is reused for every slide change.
        scaleAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.scale_center_out);

        timer1 = new Timer();
        // Runs on a background Timer thread every 4000 ms, starting immediately, until onDestroy.
        // View changes therefore go through runOnUiThread.
        timer1.schedule(new TimerTask() {
            @Override
            public void run() {

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // With two images, slideIndex starts at 0, so the first tick at 0 ms shows
                        // image 1; the next tick wraps to 0. The pictures therefore alternate
                        // every 4000 ms.
                        if (slideIndex < adImageIds.length - 1) {
                            slideIndex++;
                            img_ads.setImageResource(adImageIds[slideIndex]);
                            img_ads.startAnimation(scaleAnimation);

                        } else {
                            slideIndex = 0;
                            img_ads.setImageResource(adImageIds[slideIndex]);
                            img_ads.startAnimation(scaleAnimation);


                        }
                    }
                });
            }
        }, 0, 4000);

        String api_key_str = prefs_gcm.getString("api_key", "");
        // An empty api_key means no token has been saved, so one is fetched if the device is
        // online.
        if (api_key_str.equals("")) {
            checkInternetAndFetchToken();
        }
        // Ad data is reloaded when the date or the data is missing, or when the stored day is
        // before today.
        adDate = AdConfig.getString("ad_date", "");
        String ad_data = AdConfig.getString("ad_data", "");

        if (adDate.equals("") || ad_data.equals("")) {
            AdDataLoader.load(this);
        } else {

            boolean dateExpired = isDateExpired(adDate);
            if (dateExpired) {
                AdDataLoader.load(this);
            }
        }

        // rec_data holds the raw JSON of the last successful response and recommanded_date the day
        // it was fetched.
        String rec_data = AdConfig.getString("rec_data", "");
        String recommandedDate = AdConfig.getString("recommanded_date", "");

        if (recommandedDate.equals("") || rec_data.equals("")) {
            fetchRecommendedApps();
        } else {

            boolean dateExpired = isDateExpired(recommandedDate);
            if (dateExpired) {
                fetchRecommendedApps();
            } else {
                // The cache is still current, so the stored JSON is parsed without a network call;
                // malformed JSON is only logged and the lists stay unset.
                try {
                    parseRecommendedApps(new JSONObject(rec_data));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }


        // These defaults apply until a city has been saved in preferences.
        cityId = preferenceHelper.preferences.getString("cityid", "13");
        cityName = preferenceHelper.preferences.getString("cityname", "Bhopal");
        stateName = preferenceHelper.preferences.getString("statename", "Madhya Pradesh");

        // The task reads cityId, cityName and stateName, so they are assigned just before it
        // starts.
        new FuelPriceTask().execute();
        fullAdTimer = MyApplication.adTimer;
        // The shared application timer gets a listener bound to this activity, replacing any
        // earlier one.
        fullAdTimer.timerListener = new FullAdTimerListener(this);

        adDate = AdConfig.getString("ad_date", "");
        String adData = AdConfig.getString("ad_data", "");
        String adCall = AdConfig.getString("ad_call", "0");
        // With ad_call "0" the day-based cache rule applies; any other value forces a reload.
        if (adCall.equals("0")) {

            if (adDate.equals("") || adData.equals("")) {
                AdDataLoader.load(this);
            } else {

                boolean dateExpired = isDateExpired(adDate);
                if (dateExpired) {
                    AdDataLoader.load(this);
                }
            }
        } else {
            AdDataLoader.load(this);
        }

        // Both values default to 0 when not stored, and 0 turns the timed ad off below.
        int fullAdTime = AdConfig.getInt("minute", 0);
        int fullAdShowTotalTime = AdConfig.getInt("ad_total_show_time", 0);

        // Spreads the configured minutes over the configured number of ad showings. For example,
        // minute = 30 and ad_total_show_time = 6 give 30*60*1000/6 = 300000 ms (5 min). This is
        // integer division; no showings (also when none is stored yet) give 0.
        adIntervalMillis = fullAdShowTotalTime == 0 ? 0 : fullAdTime * 60 * 1000 / fullAdShowTotalTime;

        // A minute value or a number of showings of 0 turns the timed full-screen ad off.
        // Otherwise any pending runnable is removed before posting a new one, so only one schedule
        // is active.
        if (fullAdTime == 0 || fullAdShowTotalTime == 0) {
            if (adHandler != null) {
                // Remove callbacks to stop showing ads
                adHandler.removeCallbacks(adRunnable);
            }
        } else {
            // Create a new handler and runnable for the new interval
            if (adHandler != null) {
                adHandler.removeCallbacks(adRunnable);
            }

            // A Handler created with no arguments is tied to the current thread's looper, here the
            // main thread, so the runnable runs on the UI thread.
            adHandler = new Handler();
            adRunnable = new AdTimerRunnable(this);

            // Start running ads
            adHandler.postDelayed(adRunnable, adIntervalMillis);
        }

        // Status "1" opens an install prompt whose target is the stored path.
        String status = AdConfig.getString("status", "0");
        if (status.equals("1")) {
            String path = AdConfig.getString("path", "");
            this.installDialog = new Dialog(FirstActivity.this);
            // The title feature must be dropped before setContentView.
            this.installDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Back presses and outside taps do not close this dialog; onDestroy dismisses it.
            this.installDialog.setCancelable(false);
            this.installDialog.setContentView(R.layout.dialog_installapp);
            Window window = this.installDialog.getWindow();
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.gravity = Gravity.CENTER;
            // Clears the blur-behind flag so the screen under the dialog is not blurred.
            layoutParams.flags &= ~WindowManager.LayoutParams.FLAG_BLUR_BEHIND;
            window.setAttributes(layoutParams);
            // Full width and content height, and the transparent window background lets the
            // layout's own shape show.
            this.installDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            this.installDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            TextView update = this.installDialog.findViewById(R.id.update);

            update.setOnClickListener(new InstallAppClickListener(this, path));
            this.installDialog.show();
        }
    }

    /**
     * Saves App_Version first. If that key or the RecomendedApps array is missing, the outer catch
     * clears recommanded_date, so the next onCreate fetches again. Each entry needs every listed
     * field: a missing field stops the loop at that entry, and the entries read before it are
     * kept. Apps of type "1" feed the new-update list and apps of type "3" feed the trading list;
     * other types are shown in neither.
     */
    public final void parseRecommendedApps(JSONObject response) {

        try {
            AdConfig.putString("app_version", response.getString("App_Version"));


            // The cached-data path never showed this loader, and hiding an already hidden view has
            // no effect.
            progressHistory.setVisibility(View.GONE);

            try {
                JSONArray recomendedApps = response.getJSONArray("RecomendedApps");
                for (int i = 0; i < recomendedApps.length(); i++) {
                    JSONObject recomendedApp = recomendedApps.getJSONObject(i);
                    RecommendedApp recommendedApp = new RecommendedApp();
                    recommendedApp.name = recomendedApp.getString("name");
                    recommendedApp.icon = recomendedApp.getString("icon");
                    recommendedApp.icon2 = recomendedApp.getString("icon2");
                    recommendedApp.icon3 = recomendedApp.getString("icon3");
                    recommendedApp.link = recomendedApp.getString("link");
                    recommendedApp.type = recomendedApp.getString("type");
                    // Appends to the field list, which is not cleared here.
                    recommendedApps.add(recommendedApp);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            ArrayList<RecommendedApp> newUpdateAppList = new ArrayList<>();
            ArrayList<RecommendedApp> tradingAppList = new ArrayList<>();

            // Example: types "1", "3" and "2" put the first app in the new-update list and the
            // second in the trading list, and the third is left out.
            for (int i = 0; i < recommendedApps.size(); i++) {

                if (recommendedApps.get(i).type.equals("1")) {
                    newUpdateAppList.add(recommendedApps.get(i));
                } else if (recommendedApps.get(i).type.equals("3")) {
                    tradingAppList.add(recommendedApps.get(i));
                }
            }

            // An empty list hides its whole section instead of showing an empty row.
            if (newUpdateAppList.isEmpty()) {
                updateAppsContainer.setVisibility(View.GONE);
            } else {
                updateAppsContainer.setVisibility(View.VISIBLE);
                RecommendedAppsAdapter adapter = new RecommendedAppsAdapter(FirstActivity.this,  newUpdateAppList, 8, "1");
                newUpdateAppsRecycler.setAdapter(adapter);
            }

            if (tradingAppList.isEmpty()) {
                tradingAppsContainer.setVisibility(View.GONE);
            } else {
                tradingAppsContainer.setVisibility(View.VISIBLE);
                RecommendedAppsAdapter adapter = new RecommendedAppsAdapter(FirstActivity.this,  tradingAppList, 9, "2");
                tradingAppsRecycler.setAdapter(adapter);
            }

            String appVersion = AdConfig.getString("app_version", "1.4");
            if (!appVersion.isEmpty()) {
                double version = Double.parseDouble(AdConfig.getString("app_version", "1.4"));
                String localAppVersion = "1.2";
                double currentVersion = Double.parseDouble(localAppVersion);
            }
        } catch (JSONException e) {

            // Clearing the stored day makes the next check treat the cache as missing.
            AdConfig.putString("recommanded_date", "");
            e.printStackTrace();

        }
    }

    /**
     * The formatted day is what fetchRecommendedApps stores and what isDateExpired compares
     * against; the println only logs the full time.
     */
    public final String getCurrentDate() {
        Calendar calendar = Calendar.getInstance();
        System.out.println("Current time => " + calendar.getTime());
        return dateFormat.format(calendar.getTime());
    }

    /**
     * Nothing happens when no network is available, so the cache and its date stay as they were.
     * On success the raw response and today's day are stored before parsing, so a later launch on
     * the same day parses the cache. A network or HTTP error clears the stored day so the next
     * start retries.
     */
    public final void fetchRecommendedApps() {

        if (FCMActivity.isNetworkAvailable(this)) {
            progressHistory.setVisibility(View.VISIBLE);

            String url = ApiUrls.build("/recommended");
            StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {

                            try {
                                JSONObject object = new JSONObject(response);
                                progressHistory.setVisibility(View.GONE);

                                // The cache is written before parsing; if parsing then fails on a
                                // top-level key, parseRecommendedApps clears the stored day again.
                                AdConfig.putString("rec_data", response);
                                AdConfig.putString("recommanded_date", getCurrentDate());
                                parseRecommendedApps(object);
                            } catch (JSONException e) {

                                e.printStackTrace();

                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            AdConfig.putString("recommanded_date", "");
                            progressHistory.setVisibility(View.GONE);
                        }

                    }) {
                @Override
                public Map<String, String> getParams() {
                    Map<String, String> params = new HashMap<>();

                    params.put("app_code", "YOUR_APP_CODE");
                    params.put("android_id", "1234");
                    return params;
                }
            };
            // Uses the shared request queue from RequestQueueHolder instead of creating one per
            // request.
            RequestQueueHolder.getInstance(this).addToRequestQueue(stringRequest);
        }

    }

    @Override
    public void onDestroy() {
        // Removes the pending ad runnable so it cannot fire against a destroyed activity, and
        // stops the slideshow, the install listener and the install prompt held for it.
        if (adHandler != null) {
            adHandler.removeCallbacks(adRunnable);
        }
        // Cancelling stops further ticks and ends the timer's background thread.
        timer1.cancel();
        // Requires appUpdateManager to have been set in onCreate.
        appUpdateManager.unregisterListener(installStateListener);
        if (installDialog != null) {
            installDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // ad_check_resume is "1" while this screen is in the foreground and "0" once it pauses.
        AdConfig.putString("ad_check_resume", "0");
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        AdConfig.putString("ad_check_resume", "1");

        // The listener assignment inside loadAd moves back to this activity after another screen
        // may have taken over the shared loader.
        loadAd();

        // The update info is rechecked on every resume, with the result handled on the main
        // thread.
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(TaskExecutors.MAIN_THREAD, new ResumeUpdateInfoListener(this));
    }

    /**
     * Inner task, so it can read the activity's cityId and views. doInBackground runs the blocking
     * scrape off the main thread, and onPostExecute updates the views on it.
     */
    public class FuelPriceTask extends AsyncTask<Void, Void, Void> {

        public ArrayList<FuelPrice> fuelPriceList = new ArrayList<FuelPrice>();


        @Override
        protected Void doInBackground(Void... params) {


            try {
                // cityId is placed as a path segment; the rest of the URL is fixed.
                String url = "https://www.mypetrolprice.com/" + cityId + "/Fuel-prices-in-Amreli";
                // Jsoup.connect().get() makes a blocking HTTP request, which is allowed here
                // because this runs in the background.
                Element document = Jsoup.connect(url).get();

                // Matches divs whose class attribute is exactly UCFuelName; each one adds a price
                // entry that starts as "0".
                ArrayList<Element> elements = document.select("div[class=UCFuelName]");
                for (Element element : elements) {
                    FuelPrice fuelType = new FuelPrice();
                    fuelType.fuelName = element.selectFirst("div").text();
                    fuelType.fuelPrice = "0";
                    fuelPriceList.add(fuelType);
                }

                // Prices are matched to names by position: the i-th price div fills the i-th
                // entry. If there are more price divs than names, get(i) throws, and the catch
                // keeps the prices set so far.
                ArrayList<Element> elements2 = document.select("div[class=fnt27]");
                int i = 0;
                for (Element element : elements2) {
                    FuelPrice obj = fuelPriceList.get(i);
                    obj.fuelPrice = element.selectFirst("div").text();
                    fuelPriceList.set(i, obj);
                    i++;
                }

            } catch (final Exception gen) {
                gen.printStackTrace();
            }


            return null;
        }

        @Override
        protected void onPostExecute(final Void content) {
            super.onPostExecute(content);

            progressFuelPrice.setVisibility(View.GONE);
            // Label uses the city and state read in onCreate, whatever the scrape produced.
            stateNameText.setText(cityName + " , " + stateName);

            // City id "0" shows the coming-soon text instead of the price list.
            if (cityId.equals("0")) {
                textComingSoon.setVisibility(View.VISIBLE);
                fuelInfoRecycler.setVisibility(View.GONE);
            } else {
                textComingSoon.setVisibility(View.GONE);
                FuelPriceAdapter adapter = new FuelPriceAdapter(FirstActivity.this, fuelPriceList);
                fuelInfoRecycler.setAdapter(adapter);
            }
        }
    }

    /**
     * Returns true only when the stored day is strictly before today. For the same day compareTo
     * gives 0 and the result is false, so each cache is refreshed at most once per day by this
     * check. An unparsable stored string leaves strDate null; the resulting exception is caught
     * and the date counts as not expired.
     */
    public final boolean isDateExpired(String newDate) {
        Date strDate = null;
        try {
            strDate = dateFormat.parse(newDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        Date strCurrentDate = null;
        try {
            // Formatting and parsing the current time again drops the time of day, so both sides
            // are compared at midnight of their day.
            strCurrentDate = dateFormat.parse(getCurrentDate());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        try {
            if (strDate.compareTo(strCurrentDate) < 0) {
                System.out.println("strCurrentDate is Greater than strDate");

                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Checks the active network through ConnectivityManager; if connected it starts TokenFetchTask
     * with this activity, otherwise it shows a short toast.
     */
    public final void checkInternetAndFetchToken() {
        Context applicationContext = getApplicationContext();
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE))
                .getActiveNetworkInfo();
        if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
            new TokenFetchTask(this).execute();
        } else {
            Toast.makeText(getBaseContext(), "No Internet Available", Toast.LENGTH_SHORT).show();
        }
    }

    
    /**
     * Unlike loadAd, this skips any cached ad and always requests a new one, then installs the
     * Reloaded listeners. It reads mediationType and adContainer, so loadAd must have run first.
     */
    public static void showSplashAd(FirstActivity firstScreenActivity) {
        if (firstScreenActivity.mediationType.equals("0")) {
            BannerAdLoader bannerAdLoader = Splash_Screen.admobAdManager;
            bannerAdLoader.loadAd(firstScreenActivity, firstScreenActivity.adContainer, "11");
            bannerAdLoader.listener = new ReloadedBannerAdListener(firstScreenActivity);
        } else {
            NativeAdLoader nativeAdLoader = Splash_Screen.facebookAdManager;
            nativeAdLoader.loadAd(firstScreenActivity, firstScreenActivity.adContainer, "21");
            nativeAdLoader.listener = new ReloadedNativeAdListener(firstScreenActivity);
        }
    }


}
