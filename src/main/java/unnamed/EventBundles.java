package unnamed;

import android.os.Bundle;

/**
 * Builds the parameter Bundle of an analytics event.
 */
public class EventBundles {
    public static Bundle create(String name, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(name, value);
        return bundle;
    }
}
