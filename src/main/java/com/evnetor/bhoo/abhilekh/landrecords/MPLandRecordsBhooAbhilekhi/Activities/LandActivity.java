/*
 * Walks the user through a land-record lookup in steps: each choice fetches the next JSON list
 * from the app API through fetch, stores it in a static list and swaps in the fragment that shows
 * it through show, so the fragment back stack mirrors the steps. The listener methods read
 * districtName, tahsilName, villageName and khasraNo, which this class never assigns, so they must
 * hold the current choice before each call. The last step runs RecordTask to download the record
 * PNG off the main thread; save then writes it through the media store, records it in the database
 * and opens the viewer.
 */
package com.evnetor.bhoo.abhilekh.landrecords.MPLandRecordsBhooAbhilekhi.Activities;

import android.Manifest;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.Volley;
import com.evnetor.bhoo.abhilekh.landrecords.MPLandRecordsBhooAbhilekhi.Fragments.districtFragment;
import com.evnetor.bhoo.abhilekh.landrecords.MPLandRecordsBhooAbhilekhi.Fragments.nameFragment;
import com.evnetor.bhoo.abhilekh.landrecords.MPLandRecordsBhooAbhilekhi.Fragments.searchFragment;
import com.evnetor.bhoo.abhilekh.landrecords.MPLandRecordsBhooAbhilekhi.Fragments.tahsilFragment;
import com.evnetor.bhoo.abhilekh.landrecords.MPLandRecordsBhooAbhilekhi.Fragments.villageFragment;
import com.evnetor.bhoo.abhilekh.landrecords.MPLandRecordsBhooAbhilekhi.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.ArrayList;

import unnamed.ApiUrls;
import unnamed.BaseActivity;
import unnamed.DatabaseHelper;
import unnamed.VillageRecord;

/**
 * Land record lookup: district, tahsil, village, search option and khasra lists shown one after
 * another in one container (Back steps back one list); the chosen record image is fetched, saved
 * and shown.
 */
public class LandActivity extends BaseActivity implements districtFragment.DistrictSelectListener,
        tahsilFragment.TahsilSelectListener, villageFragment.VillageSelectListener,
        searchFragment.SearchOptionListener, nameFragment.NameSelectListener {

    /**
     * Static so the list fragments, some created with no arguments, can read the current list;
     * each successful fetch replaces the list object rather than clearing it.
     */
    public static ArrayList<NamedItem> districts = new ArrayList<>();
    public static ArrayList<NamedItem> tahsils = new ArrayList<>();
    public static ArrayList<VillageRecord> villages = new ArrayList<>();
    public static ArrayList<NamedItem> khatedars = new ArrayList<>();
    /**
     * The positions passed to the listener methods are not used for lookups; these names are what
     * go into every request.
     */
    public static String districtName, tahsilName, villageName, khasraNo;
    public static int khasraType;

    public RequestQueue queue;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_land);
        setToolbar((Toolbar) findViewById(R.id.tool_bar));
        // One Volley queue per activity serves all the list fetches.
        queue = Volley.newRequestQueue(this);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            // below Q the images are written to the shared Pictures folder
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        }

        // The first list shown lands in an empty container, so show leaves it off the back stack.
        fetch("/land/districts", new ListStep() {
            @Override
            public void onList(JSONArray list) throws JSONException {
                districts = names(list);
                show(new districtFragment(LandActivity.this));
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.land_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_saved) {
            startActivity(new Intent(this, SavedActivity.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDistrictSelected(int position) {
        // Uri.encode keeps names with spaces or non-ASCII letters valid as query values.
        fetch("/land/tahsils?district=" + Uri.encode(districtName), new ListStep() {
            @Override
            public void onList(JSONArray list) throws JSONException {
                tahsils = names(list);
                show(new tahsilFragment());
            }
        });
    }

    @Override
    public void onTahsilSelected(int position) {
        fetch("/land/villages?district=" + Uri.encode(districtName) + "&tahsil=" + Uri.encode(tahsilName), new ListStep() {
            @Override
            public void onList(JSONArray list) throws JSONException {
                // A fresh list is assigned before parsing, so if an entry lacks "name", "ran",
                // "hal" or "gav" the JSONException reaches fetch, a toast shows, and villages
                // keeps only the entries parsed before it.
                villages = new ArrayList<>();
                for (int i = 0; i < list.length(); i++) {
                    JSONObject object = list.getJSONObject(i);
                    VillageRecord village = new VillageRecord();
                    village.name = object.getString("name");
                    village.ran = object.getString("ran");
                    village.hal = object.getString("hal");
                    village.gav = object.getString("gav");
                    villages.add(village);
                }
                show(new villageFragment());
            }
        });
    }

    @Override
    public void onVillageSelected(int position) {
        // No request here: the search options come from the fragment itself.
        show(new searchFragment(this));
    }

    @Override
    public void selectOption(int position) {
        // The option's position is both stored and sent as the type: position 2 gives "&type=2".
        khasraType = position;
        fetch("/land/khasras?" + place() + "&type=" + position, new ListStep() {
            @Override
            public void onList(JSONArray list) throws JSONException {
                khatedars = names(list);
                show(new nameFragment());
            }
        });
    }

    @Override
    public void onNameSelected(int position, String kind) {
        // kind is appended as given, unlike the encoded names, so it must already be URL-safe.
        new RecordTask(kind).execute(ApiUrls.build("/land/record?" + place()
                + "&khasra=" + Uri.encode(khasraNo) + "&kind=" + kind));
    }

    /**
     * The chosen district, tahsil and village as query parameters.
     */
    public String place() {
        // For district "Bhopal", tahsil "Huzur" and village "Ram Nagar" this returns
        // "district=Bhopal&tahsil=Huzur&village=Ram%20Nagar".
        return "district=" + Uri.encode(districtName) + "&tahsil=" + Uri.encode(tahsilName)
                + "&village=" + Uri.encode(villageName);
    }

    /**
     * Puts fragment in the container; every list after the first goes on the back stack.
     */
    public void show(Fragment fragment) {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction().replace(R.id.frame_container, fragment);
        // The container is empty only for the first list, so Back from the tahsil list returns to
        // districts while Back from districts leaves the activity.
        if (manager.findFragmentById(R.id.frame_container) != null) {
            transaction.addToBackStack(null);
        }
        transaction.commit();
    }

    /**
     * Gets a JSON array from the app API and hands it to step; a failure shows a toast.
     */
    public void fetch(String path, final ListStep step) {
        // Volley delivers both listeners on the main thread, so step can replace fragments
        // directly.
        queue.add(new JsonArrayRequest(ApiUrls.build(path), new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                try {
                    step.onList(response);
                } catch (JSONException e) {
                    failed();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                failed();
            }
        }));
    }

    public void failed() {
        Toast.makeText(this, "Could not load, please try again", Toast.LENGTH_SHORT).show();
    }

    /**
     * Each array element is read as a string: ["Bhopal","Sehore"] gives two items named Bhopal and
     * Sehore.
     */
    public static ArrayList<NamedItem> names(JSONArray list) throws JSONException {
        ArrayList<NamedItem> items = new ArrayList<>();
        for (int i = 0; i < list.length(); i++) {
            NamedItem item = new NamedItem();
            item.name = list.getString(i);
            items.add(item);
        }
        return items;
    }

    /**
     * Saves png as Pictures/MPEvnetor/khasraNo_kindTime.png, where SavedActivity looks, through the
     * media store, adds its row to table saved and opens it in Show_Image_Activity.
     */
    public void save(byte[] png, String kind) throws IOException {
        // There is no separator between kind and the time: khasraNo "45", kind "map" and time
        // 1700000000000 give "45_map1700000000000"; the time keeps repeated saves of one record
        // from sharing a name.
        String name = khasraNo + "_" + kind + System.currentTimeMillis();
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "MPEvnetor");
        // mkdirs only creates the folder when it is missing.
        dir.mkdirs();
        String path = new File(dir, name + ".png").getAbsolutePath();

        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.TITLE, name);
        values.put(MediaStore.Images.Media.DATA, path);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        // The DATA column records the absolute path, which lets the saved image be found again by
        // that path in the media store.
        Uri uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        OutputStream out = getContentResolver().openOutputStream(uri);
        out.write(png);
        out.close();

        // The database row keeps the base name without ".png"; the path is rebuilt from it later.
        new DatabaseHelper(this).insertSaved(name, districtName, tahsilName, villageName, kind);
        // The viewer gets a "village - khasra" label as "url" and the written file as "filename".
        startActivity(new Intent(this, Show_Image_Activity.class)
                .putExtra("url", villageName + " - " + khasraNo)
                .putExtra("filename", path));
    }

    /**
     * A list entry shown by its name: a district, a tahsil, a khasra number or an owner.
     */
    public static class NamedItem {
        public String name;
    }

    /**
     * Called only on a successful response; a JSONException thrown here becomes a toast in fetch.
     */
    public interface ListStep {
        void onList(JSONArray list) throws JSONException;
    }

    /**
     * Downloads the record image (PNG bytes) in the background, then saves and shows it.
     */
    public class RecordTask extends AsyncTask<String, Void, byte[]> {
        /**
         * Carried from onNameSelected to save, where it goes into the file name and the database
         * row.
         */
        public String kind;

        public RecordTask(String kind) {
            this.kind = kind;
        }

        @Override
        protected byte[] doInBackground(String... urls) {
            try {
                // Runs on a background thread; any IOException makes the result null, which
                // onPostExecute treats as a failure.
                InputStream in = new URL(urls[0]).openStream();
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                // Copies in 8 KB chunks until read returns no bytes.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
                in.close();
                return out.toByteArray();
            } catch (IOException e) {
                return null;
            }
        }

        @Override
        protected void onPostExecute(byte[] png) {
            // onPostExecute runs on the main thread, so it can toast and start the viewer.
            if (png == null) {
                failed();
                return;
            }
            try {
                save(png, kind);
            } catch (IOException e) {
                failed();
            }
        }
    }
}
