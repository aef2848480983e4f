// Stand-in for the app maker's banner library (com.github.mylibrary): it has no ads to give.
package com.github.mylibrary.Notification.Ads;

import android.app.Activity;
import android.widget.LinearLayout;

/** Shows no banner: each container is left empty. */
public class Custom_Banner_Ad {
    public void reload_admob_banner_Ad(Activity activity, LinearLayout container) {
    }

    public void reload_admob_adpative_banner_Ad(Activity activity, LinearLayout container) {
    }

    public void reload_fb_banner_Ad(Activity activity, LinearLayout container) {
    }
}
