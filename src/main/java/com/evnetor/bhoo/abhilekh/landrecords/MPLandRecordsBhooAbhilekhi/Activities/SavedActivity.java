/*
 * Lists saved land records from the SQLite table "saved", newest first. onCreate binds the views
 * through ButterKnife, loads a banner ad whose kind is chosen by the "ad_banner_type" config
 * value, and reads every row into SavedRecord objects. If there are records, it shows them through
 * SavedAdapter; if there are none, it shows a toast and closes. SavedAdapter reads the activity's
 * savedItems list directly and gives each row four click listeners, each built with the adapter,
 * the record and its position. Back navigation runs only after the full-screen ad step reports
 * closed. findSavedImagePath finds a stored image file by name, using MediaStore on Android Q and
 * later and a fixed folder before that.
 */
package com.evnetor.bhoo.abhilekh.landrecords.MPLandRecordsBhooAbhilekhi.Activities;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evnetor.bhoo.abhilekh.landrecords.MPLandRecordsBhooAbhilekhi.Ads.Admob_Full_AD_New;
import com.evnetor.bhoo.abhilekh.landrecords.MPLandRecordsBhooAbhilekhi.R;
import com.github.mylibrary.Notification.Ads.Custom_Banner_Ad;

import java.io.File;
import java.util.ArrayList;

import unnamed.AdConfig;
import unnamed.BaseActivity;
import unnamed.DatabaseHelper;
import unnamed.SavedRecord;

public class SavedActivity extends BaseActivity {
    @BindView(R.id.hscrollContainer)
    public LinearLayout hscrollContainer;
    @BindView(R.id.recycler_list)
    public RecyclerView recyclerList;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    public String pendingName;
    public Context context;
    public DatabaseHelper databaseHelper;

    /**
     * Replaced in onCreate by the list read from the database; the adapter's size and rows come
     * from this field.
     */
    public ArrayList<SavedRecord> savedItems = new ArrayList<>();

    @Override
    public void onBackPressed() {


        // Navigation and the slide transition run only inside onAdClosed, so leaving the screen
        // waits for the ad step to finish.
        Admob_Full_AD_New.getInstance().showAd(this, new Admob_Full_AD_New.AdCloseCallback() {
            @Override
            public void onAdClosed() {
                SavedActivity.this.backDispatcher.onBackPressed();
                overridePendingTransition(R.anim.left_to_right,R.anim.right_to_left);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_saved);
        // Fills the three @BindView fields through SavedActivity_ViewBinding; this must happen
        // before toolbar is used below.
        ButterKnife.bind(this, getWindow().getDecorView());

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        context = this;

        Custom_Banner_Ad custom_banner_ad = new Custom_Banner_Ad();
        String bannerType = AdConfig.getString("ad_banner_type", "0");
        // The default "0" loads the standard banner; any other value loads the adaptive banner.
        if (bannerType.equals("0")) {
            custom_banner_ad.reload_admob_banner_Ad(this, hscrollContainer);
        } else {
            custom_banner_ad.reload_admob_adpative_banner_Ad(this, hscrollContainer);
        }

        databaseHelper = new DatabaseHelper(this);

        ArrayList<SavedRecord> demoList = new ArrayList<>();
        SQLiteDatabase sqLiteDatabase = databaseHelper.getWritableDatabase();
        // Ordering by id descending puts the highest id, the newest row, first.
        String selectQuery = "select * from saved order by id desc";

        Cursor cursor = sqLiteDatabase.rawQuery(selectQuery, null);

        while (cursor.moveToNext()) {
            SavedRecord newModel = new SavedRecord();
            // Columns are read by position from select *, so this depends on the table's column
            // order being id, name, district, tahsil, village.
            newModel.id = cursor.getInt(0);
            newModel.name = cursor.getString(1);
            newModel.district = cursor.getString(2);
            newModel.tahsil = cursor.getString(3);
            newModel.village = cursor.getString(4);
            // Columns 5 and 6 are read but not kept.
            cursor.getString(5);
            cursor.getString(6);
            demoList.add(newModel);
        }
        // The cursor and database are closed before any view work, so the adapter works only on
        // the in-memory list.
        cursor.close();
        sqLiteDatabase.close();

        savedItems = demoList;
        // An empty table never shows an empty list; the screen shows a toast and closes instead.
        if (savedItems.size() > 0) {
            recyclerList.setHasFixedSize(true);
            recyclerList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));

            // The context argument is not stored; the adapter reaches data through the enclosing
            // activity.
            recyclerList.setAdapter(new SavedAdapter(context));
        } else {
            Toast toast = Toast.makeText(getApplicationContext(),
                    Html.fromHtml("<font color='#BB86FC' ><b>No stored data...</b></font>"), Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();

            finish();
        }
    }

    /**
     * Backed by the enclosing activity's savedItems, so it shows whatever that list holds.
     */
    public class SavedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        // enclosing activity, reached by the row click listeners
        SavedActivity activity = SavedActivity.this;

        public SavedAdapter(Context mContext) {
        }

        @Override
        public int getItemCount() {
            return savedItems.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new SavedViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_item, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            SavedViewHolder savedViewHolder = (SavedViewHolder) holder;
            final SavedRecord item = savedItems.get(position);

            // Only the text before the first underscore is shown; for example "plot_17_a" displays
            // as "plot", and a name starting with "_" displays as empty text.
            if (item.name.contains("_")) {
                savedViewHolder.nameText.setText(item.name.split("_")[0]);
            } else {
                savedViewHolder.nameText.setText(item.name);
            }

            savedViewHolder.districtText.setText(item.district);
            savedViewHolder.tahsilText.setText(item.tahsil);
            savedViewHolder.villageText.setText(item.village);

            // The position is captured at bind time and passed with the record to each listener.
            savedViewHolder.itemRoot.setOnClickListener(new ItemClickListener(this, item, position));
            savedViewHolder.viewLayout.setOnClickListener(new ViewClickListener(this, item, position));
            savedViewHolder.shareLayout.setOnClickListener(new ShareRecordClickListener(this, item, position));
            savedViewHolder.deleteLayout.setOnClickListener(new DeleteClickListener(this, item, position));
        }

        public class SavedViewHolder extends RecyclerView.ViewHolder {
            public LinearLayout viewLayout, shareLayout, deleteLayout;
            public ConstraintLayout itemRoot;
            public TextView nameText, districtText, tahsilText, villageText;

            public SavedViewHolder(View itemView) {
                super(itemView);
                itemRoot = itemView.findViewById(R.id.ll);
                nameText = itemView.findViewById(R.id.txt_name);
                districtText = itemView.findViewById(R.id.txt_dist);
                tahsilText = itemView.findViewById(R.id.txt_tah);
                villageText = itemView.findViewById(R.id.txt_village);
                viewLayout = itemView.findViewById(R.id.ll_view);
                shareLayout = itemView.findViewById(R.id.ll_share);
                deleteLayout = itemView.findViewById(R.id.ll_delete);
            }
        }

        /**
         * Returns a stored image path for nam, or "" if none is found. On Android Q and later it
         * searches MediaStore; below that it checks Pictures/MPEvnetor/ for the .png file.
         */
        public String findSavedImagePath(String nam) {
            String patheimage = "";

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // LIKE with the name wrapped in % matches any image path that contains the name;
                // the title check below then narrows it to exact matches.
                final String selection = MediaStore.Images.Media.DATA + " like?";
                final String[] selectionArgs = new String[]{
                        "%" + nam + "%"
                };
                Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, selection, selectionArgs, null);

                // The loop visits every match, so if several titles equal the name, the last one
                // in cursor order is returned.
                if (cursor != null && cursor.moveToFirst()) {
                    do {
                        String imageTitle = cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns.TITLE));

                        String file = cursor.getString(cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA));
                        // Keep the path of the entry whose title matches the name
                        if (nam.equals(imageTitle)) {
                            patheimage = file;


                        }
                    } while (cursor.moveToNext());

                }
                if (cursor != null) {
                    cursor.close();
                }
            } else {
                // Before Android Q the file is expected at Pictures/MPEvnetor/<name>.png in public
                // external storage.
                String savePath = Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_PICTURES).toString() + "/MPEvnetor/";
                File imgFile = new File(savePath, nam + ".png");
                if (imgFile.exists()) {
                    String selectedImagePath = imgFile.getAbsolutePath();

                    return selectedImagePath;
                } else {
                    // Shows a short toast when the file is absent and returns an empty path.
                    Toast.makeText(SavedActivity.this, "Not ", Toast.LENGTH_SHORT).show();
                    return "";
                }
            }
            // On Android Q and later this stays "" when the query returns null or no title
            // matches.
            return patheimage;
        }


    }


}
