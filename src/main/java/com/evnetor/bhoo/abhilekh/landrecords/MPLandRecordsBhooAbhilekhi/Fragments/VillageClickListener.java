/*
 * Handles a click on a village row: it copies the village record's name into
 * LandActivity.villageName, then casts the adapter's context to VillageSelectListener and passes
 * the row position to onVillageSelected.
 */
package com.evnetor.bhoo.abhilekh.landrecords.MPLandRecordsBhooAbhilekhi.Fragments;

import android.view.View;

import com.evnetor.bhoo.abhilekh.landrecords.MPLandRecordsBhooAbhilekhi.Activities.LandActivity;

import unnamed.VillageRecord;

public class VillageClickListener implements View.OnClickListener {
    public final int position;
    public final VillageRecord village;

    public final villageFragment.VillageAdapter adapter;

    public VillageClickListener(villageFragment.VillageAdapter adapter, VillageRecord village, int position) {
        this.adapter = adapter;
        this.village = village;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Set before the callback so the host, and later the name screen's header, see the new
        // value.
        LandActivity.villageName = village.name;
        adapter.fragment.listener = (villageFragment.VillageSelectListener) adapter.context;
        adapter.fragment.listener.onVillageSelected(position);
    }
}
