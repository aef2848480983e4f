/*
 * The Share button of a saved row first runs the full-screen ad step and looks up the image only
 * in its close callback. The lookup queries the media store for the row whose DATA matches the
 * path from findSavedImagePath and, when one is found, sends its content uri to a share chooser.
 */
package com.evnetor.bhoo.abhilekh.landrecords.MPLandRecordsBhooAbhilekhi.Activities;

import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.provider.MediaStore;
import android.view.View;

import com.evnetor.bhoo.abhilekh.landrecords.MPLandRecordsBhooAbhilekhi.Ads.Admob_Full_AD_New;

import unnamed.SavedRecord;

/**
 * The Share button of a SavedActivity row: the full-screen ad step, then the row's image goes to
 * a share chooser by its media-store uri.
 */
public class ShareRecordClickListener implements View.OnClickListener {
    public final SavedActivity.SavedAdapter adapter;
    public final SavedRecord item;

    public ShareRecordClickListener(SavedActivity.SavedAdapter adapter, SavedRecord item, int position) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // With no ad held, the callback runs at once, so sharing never waits on an ad being
        // loaded.
        Admob_Full_AD_New.getInstance().showAd(adapter.activity, new Admob_Full_AD_New.AdCloseCallback() {
            @Override
            public void onAdClosed() {
                // The path is a LIKE pattern: the "_" in saved names matches any single character,
                // and only the first matching row is used.
                Cursor cursor = adapter.activity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        null, MediaStore.Images.Media.DATA + " like?",
                        new String[]{adapter.findSavedImagePath(item.name)}, null);
                // With no match nothing is shared; the cursor is closed either way.
                if (cursor.moveToFirst()) {
                    Intent share = new Intent(Intent.ACTION_SEND);
                    share.setType("image/png");
                    // A content uri built from _ID is sent rather than the file path, so the
                    // receiving app reads the image through the media store.
                    share.putExtra(Intent.EXTRA_STREAM, ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media._ID))));
                    adapter.activity.startActivity(Intent.createChooser(share, "Share"));
                }
                cursor.close();
            }
        });
    }
}
