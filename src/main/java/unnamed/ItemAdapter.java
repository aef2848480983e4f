/*
 * ListView adapter over a list of string maps. getView reuses convertView when one is given and
 * otherwise inflates row_list_item. It then fills txt_rank from the row's rank entry and
 * txt_country from its country entry.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evnetor.bhoo.abhilekh.landrecords.MPLandRecordsBhooAbhilekhi.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Rows of the village-map lists: the "rank" text and, in mode 0, the "country" text; mode 1
 * (villages) shows the name alone.
 */
public class ItemAdapter extends BaseAdapter {
    public final Activity activity;
    public final ArrayList<HashMap<String, String>> items;
    public final String stateName;
    /**
     * Any mode other than 0 hides the country text, not only 1.
     */
    public final int mode;

    public ItemAdapter(Activity activity, ArrayList<HashMap<String, String>> items, String stateName, int mode) {
        this.activity = activity;
        this.items = items;
        this.stateName = stateName;
        this.mode = mode;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are list positions, so they stay stable only while the list is not reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A reused row may come from any earlier position, so each text and the visibility are set
        // again on every call.
        View row = convertView != null ? convertView
                : activity.getLayoutInflater().inflate(R.layout.row_list_item, parent, false);
        TextView countryText = row.findViewById(R.id.txt_country);
        ((TextView) row.findViewById(R.id.txt_rank)).setText(items.get(position).get("rank"));
        // A row with no country key gives null, which TextView shows as empty text.
        countryText.setText(items.get(position).get("country"));
        countryText.setVisibility(mode == 0 ? View.VISIBLE : View.GONE);
        return row;
    }
}
