package com.evnetor.bhoo.abhilekh.landrecords.MPLandRecordsBhooAbhilekhi.Activities;

import android.database.sqlite.SQLiteDatabase;
import android.provider.MediaStore;
import android.view.View;

import java.io.File;

import unnamed.SavedRecord;

/**
 * The Delete button of a SavedActivity row: removes the row from table saved, its image file and
 * media-store entry, and the row from the list.
 */
public class DeleteClickListener implements View.OnClickListener {
    public final SavedActivity.SavedAdapter adapter;
    public final SavedRecord item;

    public DeleteClickListener(SavedActivity.SavedAdapter adapter, SavedRecord item, int position) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        SavedActivity activity = adapter.activity;
        SQLiteDatabase db = activity.databaseHelper.getWritableDatabase();
        db.execSQL("delete from saved where id = ?", new Object[]{item.id});
        db.close();

        String path = adapter.findSavedImagePath(item.name);
        new File(path).delete();
        activity.getContentResolver().delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                MediaStore.Images.Media.DATA + " like?", new String[]{path});

        activity.savedItems.remove(item);
        adapter.notifyDataSetChanged();
    }
}
