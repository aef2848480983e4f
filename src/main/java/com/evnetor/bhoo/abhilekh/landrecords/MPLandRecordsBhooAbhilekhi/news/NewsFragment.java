/*
 * Shows one language's news as a scrolling list that loads 20 items per POST request and appends
 * more as the user nears the end. onCreateView reads the language index and an API key, then loads
 * from offset 0. loadNews queues the request and passes the parsed body to parseNews, which
 * appends to newsItems and creates or refreshes the adapter. The scroll listener sets the loading
 * flag when it requests a further page, and parseNews or the error paths clear it, so one page is
 * fetched at a time.
 */
package com.evnetor.bhoo.abhilekh.landrecords.MPLandRecordsBhooAbhilekhi.news;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.evnetor.bhoo.abhilekh.landrecords.MPLandRecordsBhooAbhilekhi.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ApiUrls;
import unnamed.NewsAdapter;
import unnamed.NewsItem;
import unnamed.RequestQueueHolder;

public class NewsFragment extends Fragment {

  public RecyclerView recyclerView;
  public ProgressBar progressBar;

  /**
   * Read from the "name" argument; 0 selects category 6 in loadNews and any other value selects
   * category 24, and the index is also sent as language_id.
   */
  public int languageIndex;

  public LinearLayoutManager layoutManager;

  public String apiKey;
  /**
   * Set from response.total_news in the body; the scroll listener stops asking for pages once the
   * item count reaches it.
   */
  public int totalNews;

  /**
   * The adapter is given this same list instance, so appending here and then notifying is enough
   * to show new items.
   */
  public List<Object> newsItems = new ArrayList<>();
  public NewsAdapter adapter;


  /**
   * firstVisibleItem holds the layout manager's item count, not a position, and lastVisibleItem
   * holds the last visible position; both are refreshed on each scroll.
   */
  public int firstVisibleItem, lastVisibleItem;

  public boolean loading;
  public int prefetchThreshold = 3;

  /**
   * total_news is read from the nested "response" object, while the news array is read from the
   * top level of the same body.
   */
  public static void parseNews(NewsFragment ins, JSONObject obj) {

    try {
      JSONObject response = obj.getJSONObject("response");
      ins.totalNews = response.getInt("total_news");
      JSONArray news = obj.getJSONArray("news");
      for (int i = 0; i < news.length(); i++) {
        JSONObject jsonObject = news.getJSONObject(i);

        NewsItem item = new NewsItem();
        // These values are read and dropped, but getString and getInt still throw when a key is
        // missing, which stops the loop at that item with the earlier items already in the list.
        jsonObject.getString("id");
        jsonObject.getString("category_id");
        jsonObject.getInt("news_source_id");
        item.newsName = jsonObject.getString("news_name");

        item.languageId = jsonObject.getString("language_id");
        item.shortDescription  = jsonObject.getString("short_description");


        jsonObject.getString("video_link");
        item.newsLinkUrl = jsonObject.getString("news_link_url");
        item.thumbImage = jsonObject.getString("thumb_image_1");
        item.created = jsonObject.getString("created");
        item.categoryName = jsonObject.getString("category_name");
        item.newsSourceName = jsonObject.getString("news_source_name");
        jsonObject.getString("type");
        item.language= jsonObject.getString("language_id");
        item.description = jsonObject.getString("description");

        ins.newsItems.add(item);
      }

      // The first parsed page attaches the current layout manager and an adapter over newsItems;
      // later pages only notify the adapter.
      if (ins.adapter == null) {
        ins.recyclerView.setLayoutManager(ins.layoutManager);
        ins.adapter = new NewsAdapter(ins.getActivity(), ins.newsItems);
        ins.recyclerView.setAdapter(ins.adapter);
      } else {
        // tell the existing adapter that items were appended
        ins.adapter.notifyDataSetChanged();

      }

      ins.loading = false;
    } catch (JSONException e) {
    }
  }

  public final void loadNews(final int offset, final String key, final int languageIndex) {
    int categoryId = 24;
    if (languageIndex == 0) {
      categoryId = 6;
    }

    // categoryId is reassigned above, so this copy is what the anonymous request class can
    // capture.
    final int finalId = categoryId;

    progressBar.setVisibility(View.VISIBLE);

    Response.ErrorListener errorListener = new Response.ErrorListener() {
      @Override
      public void onErrorResponse(VolleyError error) {
        progressBar.setVisibility(View.GONE);
        // The next scroll asks for this page again.
        loading = false;
      }
    };

    Response.Listener<String> listener = new Response.Listener<String>() {
      @Override
      public void onResponse(String res) {
        JSONObject j = null;
        try {
          j = new JSONObject(res);
          progressBar.setVisibility(View.GONE);
          parseNews(NewsFragment.this, j);
        } catch (JSONException e) {
          e.printStackTrace();
          // A body that is not JSON ends the load like a failed request.
          progressBar.setVisibility(View.GONE);
          loading = false;
        }
      }
    };


    // Volley sends the getParams map as a form-encoded POST body, and getHeaders adds the key
    // header.
    StringRequest request = new StringRequest(Request.Method.POST, ApiUrls.build("/news_by_cat_lang_id"), listener, errorListener) {
      @Override
      public Map<String, String> getParams() {
        Map<String, String> map = new HashMap<>();
        map.put("app_code", "YOUR_APP_CODE");
        map.put("id", String.valueOf(finalId));
        map.put("language_id", String.valueOf(languageIndex));
        // Page size is 20; the scroll listener passes the current item count as the offset, so
        // after the first page the next request asks for offset 20.
        map.put("limit", String.valueOf(20));
        map.put("offset", String.valueOf(offset));
        return map;
      }

      @Override
      public Map<String, String> getHeaders() throws AuthFailureError {
        Map<String, String> params = new HashMap<>();
        params.put("Apikey", key);
        return params;
      }
    };

    RequestQueueHolder.getInstance(getActivity()).addToRequestQueue(request);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View rootView = LayoutInflater.from(this.getActivity()).inflate(R.layout.fragment_news, container, false);

    if (this.getArguments() != null) {
      languageIndex = this.getArguments().getInt("name");
    }
    recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerView);
    progressBar = (ProgressBar) rootView.findViewById(R.id.progress_HistoryLoader);


    SharedPreferences sp = getActivity().getSharedPreferences("GCM", Context.MODE_PRIVATE);
    apiKey = sp.getString("api_key", "");

    // A new layout manager is made for each view; parseNews attaches the field, so it uses the one
    // for the current view.
    layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
    recyclerView.setLayoutManager(layoutManager);
    // adapter is null on the first creation and is set later by parseNews; on a recreated view
    // this reattaches the list already held.
    recyclerView.setAdapter(adapter);

    // The first view creation loads from offset 0; a view created again shows the items already
    // held.
    if (newsItems.isEmpty()) {
      loadNews(0, apiKey, languageIndex);
    } else {
      progressBar.setVisibility(View.GONE);
    }


    recyclerView.addOnScrollListener(
        new RecyclerView.OnScrollListener() {

          @Override
          public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            // Paging stops once firstVisibleItem reaches totalNews. Before the first response
            // totalNews is 0, so 0 < 0 is false and scrolling does nothing.
            if (firstVisibleItem < totalNews) {

              firstVisibleItem = layoutManager.getItemCount();
              lastVisibleItem = layoutManager.findLastVisibleItemPosition();

              // With 20 items and the last visible position at 17, 20 <= 17 + 3, so the page at
              // offset 20 is requested before the end is shown. While loading is true, further
              // scrolls request nothing.
              if (!loading && firstVisibleItem <= lastVisibleItem + prefetchThreshold) {
                // The item count held in firstVisibleItem is the offset of the next request.
                loadNews(firstVisibleItem, apiKey, languageIndex);
                loading = true;

              }
            }


          }


        });

    return rootView;

  }

}
