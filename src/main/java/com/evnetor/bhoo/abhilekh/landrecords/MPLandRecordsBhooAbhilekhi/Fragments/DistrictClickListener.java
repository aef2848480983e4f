/*
 * Handles a click on a district row: it stores the row's district name in
 * LandActivity.districtName, then reports the row position to the hosting context through the
 * fragment's listener field.
 */
package com.evnetor.bhoo.abhilekh.landrecords.MPLandRecordsBhooAbhilekhi.Fragments;

import android.view.View;

import com.evnetor.bhoo.abhilekh.landrecords.MPLandRecordsBhooAbhilekhi.Activities.LandActivity;

public class DistrictClickListener implements View.OnClickListener {
    public final int position;
    public final String districtName;

    public final districtFragment.DistrictAdapter adapter;

        public DistrictClickListener(districtFragment.DistrictAdapter adapter, String districtName, int position) {
            this.adapter = adapter;
            this.districtName = districtName;
            this.position = position;
        }
        @Override
        public void onClick(View v) {
            LandActivity.districtName = districtName;
            // Reassigned on every click because onDetach clears it. The cast throws
            // ClassCastException if the context does not implement DistrictSelectListener.
            adapter.fragment.listener = (districtFragment.DistrictSelectListener) adapter.fragment.context;
            adapter.fragment.listener.onDistrictSelected(position);
        }
    }
