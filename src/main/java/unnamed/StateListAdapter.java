package unnamed;

import android.app.Activity;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Rows of the state list: the same rows as ItemAdapter's mode 0.
 */
public class StateListAdapter extends ItemAdapter {
    public StateListAdapter(Activity activity, ArrayList<HashMap<String, String>> items) {
        super(activity, items, null, 0);
    }
}
