/*
 * Handles a click on a tahsil row: it writes the tahsil name to LandActivity.tahsilName before
 * calling onTahsilSelected with the row position, so the host can read the name inside that
 * callback.
 */
package com.evnetor.bhoo.abhilekh.landrecords.MPLandRecordsBhooAbhilekhi.Fragments;

import android.view.View;

import com.evnetor.bhoo.abhilekh.landrecords.MPLandRecordsBhooAbhilekhi.Activities.LandActivity;

public class TahsilClickListener implements View.OnClickListener {
    public final int position;
    public final String tahsilName;

    public final tahsilFragment.CategoryAdapter adapter;

    public TahsilClickListener(tahsilFragment.CategoryAdapter adapter, String tahsilName, int position) {
        this.adapter = adapter;
        this.tahsilName = tahsilName;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        LandActivity.tahsilName = tahsilName;
        // The cast throws ClassCastException if the adapter's context is not a
        // TahsilSelectListener.
        adapter.fragment.listener = (tahsilFragment.TahsilSelectListener) adapter.context;
        adapter.fragment.listener.onTahsilSelected(position);

    }
}
