package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The ad and app settings that the splash stores from the remote configuration, kept in the
 * app's SharedPreferences, which MyApplication opens once at start.
 */
public class AdConfig {
    public static final String PREFS_NAME = "ad_config";
    public static SharedPreferences preferences;

    public static void open(Context context) {
        preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public static void putString(String key, String value) {
        preferences.edit().putString(key, value).commit();
    }

    public static int getInt(String key, int defValue) {
        return preferences.getInt(key, defValue);
    }

    public static void putInt(String key, int value) {
        preferences.edit().putInt(key, value).commit();
    }
}
