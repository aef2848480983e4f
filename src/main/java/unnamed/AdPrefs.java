package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The same preferences as AdConfig, for screens that keep their own handle and editor.
 */
public class AdPrefs {
    public SharedPreferences preferences;
    public SharedPreferences.Editor editor;

    public AdPrefs(Context context) {
        preferences = context.getSharedPreferences(AdConfig.PREFS_NAME, Context.MODE_PRIVATE);
        editor = preferences.edit();
    }
}
