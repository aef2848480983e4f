// Stand-in for Firebase Analytics (com.google.firebase.analytics): events are only logged locally.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public class FirebaseAnalytics {
    private static final FirebaseAnalytics INSTANCE = new FirebaseAnalytics();

    public static FirebaseAnalytics getInstance(Context context) {
        return INSTANCE;
    }

    public void logEvent(String name, Bundle params) {
        // Only writes the event to logcat; the real SDK sends logged events to Analytics.
        Log.d("FirebaseAnalytics", name + " " + params);
    }
}
