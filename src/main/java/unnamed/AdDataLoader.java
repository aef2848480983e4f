/*
 * Fetches the ad data with one GET through the shared Volley queue and records the result in
 * AdConfig. On success it saves the raw body under ad_data and the activity's current date under
 * ad_date; on error it empties ad_date. The response arrives asynchronously, after load has
 * returned.
 */
package unnamed;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import com.evnetor.bhoo.abhilekh.landrecords.MPLandRecordsBhooAbhilekhi.Activities.FirstActivity;

/**
 * Loads the app API's ad data into AdConfig, dated today; a failure clears the date so the next
 * launch loads again.
 */
public class AdDataLoader {
    public static void load(final FirstActivity activity) {
        StringRequest request = new StringRequest(Request.Method.GET, ApiUrls.build("/ad_data"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // The body is stored unparsed and written before the date, so ad_date
                        // marks a day only once that day's data has been saved.
                        AdConfig.putString("ad_data", response);
                        AdConfig.putString("ad_date", activity.getCurrentDate());
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        AdConfig.putString("ad_date", "");
                    }
                });
        RequestQueueHolder.getInstance(activity).addToRequestQueue(request);
    }
}
