/*
 * Opens the saved image of one SavedActivity row: the click starts Show_Image_Activity with the
 * row's name as the "url" extra and the file path that the adapter resolves from that name as
 * "filename".
 */
package com.evnetor.bhoo.abhilekh.landrecords.MPLandRecordsBhooAbhilekhi.Activities;

import android.content.Intent;
import android.view.View;

import unnamed.SavedRecord;

/**
 * Row tap in SavedActivity: opens the row's saved image in Show_Image_Activity.
 */
public class ItemClickListener implements View.OnClickListener {
    public final SavedActivity.SavedAdapter adapter;
    public final SavedRecord item;

    public ItemClickListener(SavedActivity.SavedAdapter adapter, SavedRecord item, int position) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // The path is resolved at click time from item.name, not stored when the row is bound.
        adapter.activity.startActivity(new Intent(adapter.activity, Show_Image_Activity.class)
                .putExtra("url", item.name)
                .putExtra("filename", adapter.findSavedImagePath(item.name)));
    }
}
