/*
 * Runs the launch screen. It checks for a connection, fetches a JSON ad configuration with Volley
 * and stores its IDs and settings in AdConfig. It then shows the banner and native ads and waits a
 * few seconds for an app-open ad before going to Privacypolicy_Action. Control runs onCreate →
 * fetchAdIds → parseAdConfig → setupAds and startSplashTimer; with no connection it loops through
 * a retry dialog instead. A failed or malformed fetch skips the ads and goes straight to the next
 * screen. The ad loaders are static, so every instance and loadSplashAd share one set, and the
 * mediation value picks which loader each step uses.
 */
package com.evnetor.bhoo.abhilekh.landrecords.MPLandRecordsBhooAbhilekhi.Activities;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evnetor.bhoo.abhilekh.landrecords.MPLandRecordsBhooAbhilekhi.Ads.Admob_Full_AD_New;
import com.evnetor.bhoo.abhilekh.landrecords.MPLandRecordsBhooAbhilekhi.Ads.AppOpenManager;
import com.evnetor.bhoo.abhilekh.landrecords.MPLandRecordsBhooAbhilekhi.Ads.MyApplication;
import com.evnetor.bhoo.abhilekh.landrecords.MPLandRecordsBhooAbhilekhi.R;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.github.mylibrary.Notification.Ads.Custom_Banner_Ad;
import com.github.mylibrary.Notification.Push.FCMActivity;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AdConfig;
import unnamed.AdTimeWindow;
import com.evnetor.bhoo.abhilekh.landrecords.MPLandRecordsBhooAbhilekhi.Activities.BannerAdLoader;
import unnamed.BaseActivity;
import com.evnetor.bhoo.abhilekh.landrecords.MPLandRecordsBhooAbhilekhi.Activities.NativeAdLoader;
import unnamed.SplashAppOpenListener;
import unnamed.SplashBannerListener;
import unnamed.SplashNativeListener;

/**
 * Instance fields start empty and are filled in as the steps run: staticAdInner in onCreate, the
 * other views in setupAds, and appOpenManager and splashTimer once the configuration has been
 * parsed.
 */
public class Splash_Screen extends BaseActivity {
    /**
     * Set true when the timer starts and again on each path that moves on to Privacypolicy_Action.
     */
    public static boolean splashDone;
    /**
     * These loaders are static, so one instance lives for as long as the class is loaded and is
     * shared by every Splash_Screen and by loadSplashAd. An ad held in one of them, such as
     * facebookAdManager.nativeAd, can therefore still be there on a later launch.
     */
    public static BannerAdLoader admobAdManager = new BannerAdLoader();
    public static NativeAdLoader facebookAdManager = new NativeAdLoader();
    public static Custom_Banner_Ad customBannerAd = new Custom_Banner_Ad();
    /**
     * "0" selects the admobAdManager path in loadSplashAd and setupAds; any other value, including
     * an unexpected one, selects the facebookAdManager path.
     */
    public String mediation;
    /**
     * Stays null until startSplashTimer runs, which is why onDestroy checks it before cancelling.
     */
    public Timer splashTimer;
    public AppOpenManager appOpenManager;
    public LinearLayout adContainer, staticAdInner;
    public RelativeLayout staticAdLayout;
    public ImageView headerImage;
    public Admob_Full_AD_New fullAdHelper;
    /**
     * Counts the timer ticks for this activity; it starts at 0 and is not reset, and
     * startSplashTimer runs at most once per successful parse.
     */
    public int retryCount = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets immersive full-screen mode, so the status and navigation bars stay hidden while the
        // splash is shown.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
                        | View.SYSTEM_UI_FLAG_IMMERSIVE);
        setContentView(R.layout.activity_splash__screen);

        // Read once here from the stored configuration; parseAdConfig replaces it with the
        // fetched value.
        mediation = AdConfig.getString("Mediation", "0");
        // Looked up here rather than in setupAds because setupAds may hide it as soon as it runs.
        staticAdInner = findViewById(R.id.ll_static_ad_inner);

        // Only one branch runs. Online, the fetch starts at once; offline, nothing is fetched
        // until the dialog's retry button finds a connection.
        if (FCMActivity.isNetworkAvailable(Splash_Screen.this)) {
            fetchAdIds(Splash_Screen.this);
            } else {
            showNoInternetDialog();
        }
      }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The shared appOpenManager outlives this activity, so clearing its callback drops the
        // SplashAppOpenListener that holds this activity.
        if (appOpenManager != null) {
            appOpenManager.adCallback = null;
        }
        // A splash left while it waits opens no next screen later.
        if (splashTimer != null) {
            splashTimer.cancel();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    /**
     * Shows a blocking retry dialog. Each tap of the retry button dismisses it and checks the
     * network again, either starting the fetch or opening a fresh dialog, so the splash cannot
     * move on while offline.
     */
    public void showNoInternetDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Not cancelable, so Back or a tap outside cannot close it; the only way out is the retry
        // button.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.internet);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.CENTER;
        // Clears the blur flag so the splash behind the dialog is drawn unblurred.
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_BLUR_BEHIND;
        window.setAttributes(wlp);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView yesBtn = dialog.findViewById(R.id.yes);
        TextView action_settings = dialog.findViewById(R.id.action_settings);
        action_settings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the system wireless settings and leaves the dialog in place, so after
                // coming back the user still has to tap retry.
                startActivity(new Intent(android.provider.Settings.ACTION_WIRELESS_SETTINGS));
            }
        });
        yesBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissed before the check, so a repeated offline result shows one new dialog
                // instead of stacking on the old one.
                dialog.dismiss();
                if (FCMActivity.isNetworkAvailable(Splash_Screen.this)) {
                    fetchAdIds(Splash_Screen.this);
                } else {
                    showNoInternetDialog();
                }
            }
        });

        dialog.show();

    }

    /**
     * Called from parseAdConfig only after every key has been parsed. It hooks the splash listener
     * into the shared app-open manager and then polls for a ready ad on a background Timer.
     */
    public void startSplashTimer() {
        splashDone = true;
        appOpenManager = MyApplication.appOpenManager;
        // This callback keeps a reference to the activity; onDestroy sets it back to null.
        appOpenManager.adCallback = new SplashAppOpenListener(this);
        splashTimer = new Timer();
        // Polls once a second for the app-open ad; gives up after five ticks
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                // The first tick comes 1 s after scheduling. Ticks 1 to 4 (about 1–4 s) check for
                // an ad, and tick 5 (about 5 s) takes the else branch and gives up.
                if (++retryCount < 5) {
                    if (appOpenManager.isAdAvailable()) {
                        // The ad is shown through runOnUiThread because this task runs on the
                        // Timer's thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Once the timer is cancelled here, this task never starts the
                                // next screen, so on this path moving on rests with the adCallback
                                // set above.
                                splashTimer.cancel();
                                if (appOpenManager != null) {
                                    appOpenManager.onStart();
                                }
                            }
                        });
                    }
                } else {
                    splashTimer.cancel();
                    splashDone = true;
                    // finish() takes the splash off the back stack, so Back from the next screen
                    // does not return here.
                    Intent intent = new Intent(Splash_Screen.this, Privacypolicy_Action.class);
                    startActivity(intent);
                    finish();
                }
            }
        };
        // A 1000 ms delay and a 1000 ms period give the tick times traced above.
        splashTimer.scheduleAtFixedRate(task, 1000, 1000);
    }


    /**
     * Each call builds a new RequestQueue. Volley delivers both the response and the error
     * callbacks on the main thread, so parseAdConfig always runs there.
     */
    public void fetchAdIds(Context mContext) {
        RequestQueue requestQueue = Volley.newRequestQueue(mContext);
        StringRequest request = new StringRequest(Request.Method.GET,
                "https://api.adserver.example/cron/Ads_id/uK53Xg_ad_id.json", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    // A body that parses as JSON but lacks "ad_ids" or "ads" still fails inside
                    // parseAdConfig and goes to the next screen without ads.
                    JSONObject jsonObj = new JSONObject(response);
                    parseAdConfig(jsonObj);
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A body that is not JSON goes on like a configuration missing its keys.
                    parseAdConfig(new JSONObject());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A failed fetch goes on like a configuration missing its keys.
                parseAdConfig(new JSONObject());
            }
        }) {
            @Override
            public Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                return params;
            }
        };
        // Clearing the queue's cache means the configuration comes from the network and not from a
        // stored copy of an earlier response.
        requestQueue.getCache().clear();
        requestQueue.add(request);
    }


    /**
     * Loads a fresh ad into the activity's adContainer using the loader chosen by the activity's
     * current mediation. It also swaps that loader's listener for a Splash listener, which
     * replaces the listener set in setupAds.
     */
    public static void loadSplashAd(Splash_Screen activity) {
        if (activity.mediation.equals("0")) {
            admobAdManager.loadAd(activity, activity.adContainer, "11");
            admobAdManager.listener = new SplashBannerListener(activity);
        } else {
            facebookAdManager.loadAd(activity, activity.adContainer, "21");
            facebookAdManager.listener = new SplashNativeListener(activity);
        }
    }


    /**
     * Runs after the configuration is stored. It binds the static ad views, loads the main ad into
     * adContainer through the loader chosen by mediation, and loads the bottom banner.
     */
    private void setupAds() {
        staticAdLayout = findViewById(R.id.rl_static_ad);
        headerImage = findViewById(R.id.img_header);
        adContainer = findViewById(R.id.hscrollContainer2);

        ImageView adStaticAppIcon = findViewById(R.id.ad_static_app_icon);
        ImageView adStaticMedia = findViewById(R.id.ad_static_media);
        TextView adStaticHeadline = findViewById(R.id.ad_static_headline);
        TextView adStaticBody = findViewById(R.id.ad_static_body);

        adStaticHeadline.setText(AdConfig.getString("ad_static_ad_title", String.valueOf(R.string.ad_static_name)));
        adStaticBody.setText(AdConfig.getString("ad_static_ad_body", String.valueOf(R.string.ad_static_disc)));
        Glide.with(this)
                .load("https://api.adserver.example/our_ads_images/" + AdConfig.getString("ad_static_ad_icon", ""))
                .into(adStaticAppIcon);
        Glide.with(this)
                .load("https://api.adserver.example/our_ads_images/" + AdConfig.getString("ad_static_ad_banner_icon", ""))
                .into(adStaticMedia);
        // parseAdConfig stores an empty ad_static_ad_path just before calling this method, so on
        // that path the inner static ad view is always hidden.
        if (AdConfig.getString("ad_static_ad_path", "").equals("")) {
            staticAdInner.setVisibility(View.GONE);
        }
        // The click opens whatever ad_static_ad_path holds when it is tapped, not the value read
        // when the listener was set.
        findViewById(R.id.rl_static_ad).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AdConfig.getString("ad_static_ad_path", ""))));
            }
        });

        // Branches on the mediation just fetched, like ad_banner_type below.
        if (mediation.equals("0")) {
            admobAdManager.loadAd(this, adContainer, "11");
            // After the first open, loadSplashAd replaces this listener with a
            // SplashBannerListener, so these callbacks stop running from then on.
            admobAdManager.listener = new BannerAdLoader.AdListener() {
                @Override
                public void onAdOpened() {
                    loadSplashAd(Splash_Screen.this);
                }

                @Override
                public void onAdClosed() {

                }

                @Override
                public void onAdFailed() {

                }

                @Override
                public void onAdLoaded() {
                    // A loaded ad hides the header image and the static placeholder.
                    headerImage.setVisibility(View.GONE);
                    staticAdLayout.setVisibility(View.GONE);
                }
            };
        } else {
            // facebookAdManager is static, so a native ad loaded on an earlier launch can still be
            // held here; in that case it is shown again with showAd instead of being loaded anew.
            if (facebookAdManager.nativeAd == null) {
                facebookAdManager.loadAd(Splash_Screen.this, adContainer, "21");
                facebookAdManager.listener = new NativeAdLoader.AdListener() {
                    @Override
                    public void onAdOpened() {
                        loadSplashAd(Splash_Screen.this);
                    }


                    @Override
                    public void onAdFailed() {

                    }

                    @Override
                    public void onAdLoaded() {
                        headerImage.setVisibility(View.GONE);
                        staticAdLayout.setVisibility(View.GONE);
                    }
                };
            } else {
                // The listener is set after showAd, just as it is after loadAd in the other
                // branches.
                facebookAdManager.showAd(facebookAdManager.nativeAd, Splash_Screen.this, adContainer, "21");
                facebookAdManager.listener = new NativeAdLoader.AdListener() {
                    @Override
                    public void onAdOpened() {
                        loadSplashAd(Splash_Screen.this);
                   }


                    @Override
                    public void onAdFailed() {

                    }

                    @Override
                    public void onAdLoaded() {
                        headerImage.setVisibility(View.GONE);
                        staticAdLayout.setVisibility(View.GONE);
                    }
                };
            }
        }
        LinearLayout banner_ad = findViewById(R.id.bannerAd);
        // Picks the banner call in two steps. With mediation "0", an ad_banner_type of "0" gives
        // the standard banner and any other value the adaptive one; with any other mediation, the
        // fb banner is used whatever the banner type.
        if (mediation.equals("0")) {
            if (AdConfig.getString("ad_banner_type", "0").equals("0")) {
                customBannerAd.reload_admob_banner_Ad(Splash_Screen.this, banner_ad);
            } else {
                customBannerAd.reload_admob_adpative_banner_Ad(Splash_Screen.this, banner_ad);
            }
        } else {
            customBannerAd.reload_fb_banner_Ad(Splash_Screen.this, banner_ad);
        }
    }

    /**
     * Stores the fetched ad IDs and settings in AdConfig and then starts all ad loading and the
     * splash timer. The keys are read in order and there is no rollback, so a failure partway
     * leaves the earlier values stored.
     */
    public void parseAdConfig(JSONObject response) {
        // A splash left before the configuration arrived sets up and opens nothing.
        if (isDestroyed()) {
            return;
        }
        try {

            // Each missing key throws JSONException, and a count that is not a number
            // NumberFormatException; the values stored before it stay in place, and the catch then
            // skips the ads and moves on.
            JSONObject ad_ids = response.getJSONObject("ad_ids");
            String adMediation = ad_ids.getString("mediation");
            String Google_app_full = ad_ids.getString("google_fullad");
            String GoogleFullAd2 = ad_ids.getString("google_fullad_2");
            String GoogleFullAd3 = ad_ids.getString("google_fullad_3");
            String Google_app_banner = ad_ids.getString("google_banner");
            String Google_native = ad_ids.getString("google_native");
            String Google_app_full_splash = ad_ids.getString("google_fullad_splash");
            String google_Rewarded = ad_ids.getString("google_reward_ad");
            String Facebook_app_full_page = ad_ids.getString("fb_full_ad");
            String Facebook_app_banner = ad_ids.getString("fb_banner");
            String Facebook_app_Native = ad_ids.getString("fb_full_native");
            String Google_app_open = ad_ids.getString("google_appopen");
            String Google_app_openSecond = ad_ids.getString("google_appopen_2");
            String Google_app_thirdOpen = ad_ids.getString("google_appopen_3");
            // The new mediation is saved for later launches and also copied into the field, so
            // setupAds and loadSplashAd use the fetched value in this run.
            AdConfig.putString("Mediation", adMediation);
            mediation = adMediation;
            AdConfig.putString("google_app_full", Google_app_full);
            AdConfig.putString("google_app_full2", GoogleFullAd2);
            AdConfig.putString("google_app_full3", GoogleFullAd3);
            AdConfig.putString("google_app_banner", Google_app_banner);
            AdConfig.putString("Google_native", Google_native);
            AdConfig.putString("google_rewareded", google_Rewarded);
            AdConfig.putString("google_app_full_splash", Google_app_full_splash);
            AdConfig.putString("facebook_Full", Facebook_app_full_page);
            AdConfig.putString("facebook_banner", Facebook_app_banner);
            AdConfig.putString("facebook_native", Facebook_app_Native);
            AdConfig.putString("open_ad", Google_app_open);
            AdConfig.putString("open_ad2", Google_app_openSecond);
            AdConfig.putString("open_ad3", Google_app_thirdOpen);

            // A second object, read only after every "ad_ids" key and the mediation have been
            // stored.
            JSONObject ads = response.getJSONObject("ads");
            AdConfig.putString("ACCOUNT", ads.getString("ac_name"));
            AdConfig.putString("EMAIL", ads.getString("email"));

            AdConfig.putString("ad_call", ads.getString("ad_call"));

            AdConfig.putString("AD_QUREKA", ads.getString("qureka_url"));
            AdConfig.putString("AD_QUREKA_Ad", ads.getString("qureka_ad"));


            AdConfig.putString("ad_banner_type", ads.getString("adptive_banner"));
            AdConfig.putString("ad_button_anim", ads.getString("anim"));
            // Each count arrives as a string. For example, "3" is stored as 3, while "" or "3.5"
            // throws NumberFormatException and sends control to the catch.
            AdConfig.putInt("ad_total_back_count", Integer.parseInt(ads.getString("back_ad_count")));
            AdConfig.putInt("ad_count", Integer.parseInt(ads.getString("forward_ad_count")));
            AdConfig.putInt("ad_back_type", Integer.parseInt(ads.getString("back_ad")));
            AdConfig.putInt("ad_forward_type", Integer.parseInt(ads.getString("forward_ad")));
            AdConfig.putInt("position1", Integer.parseInt(ads.getString("position1")));
            AdConfig.putInt("position2", Integer.parseInt(ads.getString("position2")));
            AdConfig.putInt("position3", Integer.parseInt(ads.getString("position3")));
            AdConfig.putString("start_time", ads.getString("native_start_time"));
            AdConfig.putString("end_time", ads.getString("native_end_time"));
            // Receives the same two strings just stored as start_time and end_time.
            AdTimeWindow.setWindow(ads.getString("native_start_time"), ads.getString("native_end_time"));

            AdConfig.putInt("minute", Integer.parseInt(ads.getString("xminute")));
            AdConfig.putInt("ad_total_show_time", Integer.parseInt(ads.getString("xcount")));

            // These two keys are read from the top level of the response, not from "ads".
            AdConfig.putString("path", response.getString("path"));
            AdConfig.putString("status", response.getString("app_status"));

            // The static ad fields are overwritten with empty strings, whatever the response
            // holds, before setupAds reads them.
            AdConfig.putString("ad_static_ad_title", "");
            AdConfig.putString("ad_static_ad_body", "");
            AdConfig.putString("ad_static_ad_icon", "");
            AdConfig.putString("ad_static_ad_banner_icon", "");
            AdConfig.putString("ad_static_ad_path", "");

            setupAds();
            // Six full-screen and rewarded loads start here, before the timer, so they can run
            // during the splash wait.
            Admob_Full_AD_New.getInstance().loadFullAd(Splash_Screen.this);
            Admob_Full_AD_New.getInstance().loadFullAd3(Splash_Screen.this);
            Admob_Full_AD_New.getInstance().loadFullAd2(Splash_Screen.this);
            Admob_Full_AD_New.getInstance().loadSplashFullAd(Splash_Screen.this);
            Admob_Full_AD_New.getInstance().loadFacebookFullAd(Splash_Screen.this);
            Admob_Full_AD_New.getInstance().loadRewardedAd(Splash_Screen.this);
            // If an app-open ad is already loaded it is kept and no new fetch is started; either
            // way the timer below polls the same shared manager.
            appOpenManager = MyApplication.appOpenManager;
            if (!appOpenManager.isAdAvailable()) {
                appOpenManager.fetchAd();
            }
            startSplashTimer();
        } catch (JSONException | NumberFormatException e) {
            e.printStackTrace();
            // On any parse failure this skips setupAds and the timer and goes straight to
            // Privacypolicy_Action. For example, the empty JSONObject passed on a failed fetch
            // throws at "ad_ids" and lands here.
            splashDone = true;
            Intent intent = new Intent(this, Privacypolicy_Action.class);
            startActivity(intent);
            finish();
        }
    }

}
