package com.evnetor.bhoo.abhilekh.landrecords.MPLandRecordsBhooAbhilekhi.Activities;

import unnamed.SavedRecord;

/**
 * The View button of a SavedActivity row: opens the image like a tap on the row.
 */
public class ViewClickListener extends ItemClickListener {
    public ViewClickListener(SavedActivity.SavedAdapter adapter, SavedRecord item, int position) {
        super(adapter, item, position);
    }
}
