/*
 * Fills two home news strips, each with its own POST to the news_by_cat_lang_id endpoint through
 * the shared Volley queue. Each strip gets a NewsAdapter of NewsItem once its response is parsed.
 * load reads the API key once from the GCM preferences and passes it to both requests. The
 * requests run independently, so either strip may fill first. Each request sends its form fields
 * from getParams and the key as an Apikey header.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import com.evnetor.bhoo.abhilekh.landrecords.MPLandRecordsBhooAbhilekhi.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fills the home's news strips with the first page of Hindi (language 0) and English (language 1)
 * news, sent as the news list sends it. A failed or malformed response leaves that strip empty.
 */
public class HomeNewsLoader {
    public static void load(Activity activity) {
        // If no key is stored, this is the empty string, which is still sent as the header.
        String key = activity.getSharedPreferences("GCM", Context.MODE_PRIVATE).getString("api_key", "");
        // Both strips are looked up in the activity's current layout, so load has to run after the
        // content view is set.
        loadStrip(activity, activity.findViewById(R.id.hindi_news), 0, key);
        loadStrip(activity, activity.findViewById(R.id.english_news), 1, key);
    }

    public static void loadStrip(final Activity activity, final RecyclerView strip, final int languageIndex,
            final String key) {
        StringRequest request = new StringRequest(Request.Method.POST, ApiUrls.build("/news_by_cat_lang_id"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            // Every item must carry all ten keys. One missing key throws
                            // JSONException and drops the whole list, not just that item.
                            JSONArray news = new JSONObject(response).getJSONArray("news");
                            List<Object> items = new ArrayList<>();
                            for (int i = 0; i < news.length(); i++) {
                                JSONObject jsonObject = news.getJSONObject(i);
                                NewsItem item = new NewsItem();
                                item.newsName = jsonObject.getString("news_name");
                                item.languageId = jsonObject.getString("language_id");
                                item.shortDescription = jsonObject.getString("short_description");
                                item.newsLinkUrl = jsonObject.getString("news_link_url");
                                item.thumbImage = jsonObject.getString("thumb_image_1");
                                item.created = jsonObject.getString("created");
                                item.categoryName = jsonObject.getString("category_name");
                                item.newsSourceName = jsonObject.getString("news_source_name");
                                item.language = jsonObject.getString("language_id");
                                item.description = jsonObject.getString("description");
                                items.add(item);
                            }
                            // A new adapter replaces any earlier one, so a repeated load shows
                            // fresh lists rather than appending.
                            strip.setAdapter(new NewsAdapter(activity, items));
                        } catch (JSONException e) {
                        }
                    }
                }, null) {
            @Override
            public Map<String, String> getParams() {
                Map<String, String> map = new HashMap<>();
                map.put("app_code", "YOUR_APP_CODE");
                // Index 0 sends id "6" and index 1 sends "24"; any other index would also get
                // "24".
                map.put("id", languageIndex == 0 ? "6" : "24");
                // The index itself is sent as the language id, for example "0" for the Hindi
                // strip.
                map.put("language_id", String.valueOf(languageIndex));
                // Asks for the first page: at most 20 items, starting at offset 0.
                map.put("limit", String.valueOf(20));
                map.put("offset", "0");
                return map;
            }

            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put("Apikey", key);
                return headers;
            }
        };
        RequestQueueHolder.getInstance(activity).addToRequestQueue(request);
    }
}
