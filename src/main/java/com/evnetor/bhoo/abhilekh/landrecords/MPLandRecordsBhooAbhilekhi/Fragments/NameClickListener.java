/*
 * Handles a click on a name row: it saves the row's name as LandActivity.khasraNo and then acts on
 * LandActivity.khasraType. It either asks in a dialog which record to open or reports the row
 * straight to the hosting activity. The activity is reached by casting the adapter's context to
 * NameSelectListener.
 */
package com.evnetor.bhoo.abhilekh.landrecords.MPLandRecordsBhooAbhilekhi.Fragments;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.evnetor.bhoo.abhilekh.landrecords.MPLandRecordsBhooAbhilekhi.Activities.LandActivity;

public class NameClickListener implements View.OnClickListener {
    public final int position;
    public final String name;

    public final nameFragment.NameAdapter adapter;

    public NameClickListener(nameFragment.NameAdapter adapter, String name, int position) {
        this.adapter = adapter;
        this.name = name;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        LandActivity.khasraNo = name;
        // Type 1 shows a three-item dialog, and types 2 and 3 call onNameSelected with the row
        // position and "0". Any other type does nothing.
        if (LandActivity.khasraType == 1) {
            // The third label is the one that dismisses the dialog.
            final CharSequence[] levels = {"खसरा (नंबर अनुसार)", "खसरा (खाते के समस्त)", "रद्द करे"};
            AlertDialog.Builder builder = new AlertDialog.Builder(adapter.context);
            builder.setTitle("चुनिये !!!");

            builder.setItems(levels, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int item) {
                    if (levels[item].equals("खसरा (नंबर अनुसार)")) {
                        adapter.fragment.listener = (nameFragment.NameSelectListener) adapter.context;
                        adapter.fragment.listener.onNameSelected(item, "1");
                    } else if (levels[item].equals("खसरा (खाते के समस्त)")) {
                        adapter.fragment.listener = (nameFragment.NameSelectListener) adapter.context;
                        adapter.fragment.listener.onNameSelected(item, "2");
                    } else if (levels[item].equals("खसरे का नक्शा")) {
                        adapter.fragment.listener = (nameFragment.NameSelectListener) adapter.context;
                        adapter.fragment.listener.onNameSelected(item, "3");
                    } else if (levels[item].equals("रद्द करे")) {
                        dialog.dismiss();
                    }
                }
            });

            builder.show();

        } else if (LandActivity.khasraType == 2) {
            adapter.fragment.listener = (nameFragment.NameSelectListener) adapter.context;
            adapter.fragment.listener.onNameSelected(position, "0");
        } else if (LandActivity.khasraType == 3) {
            adapter.fragment.listener = (nameFragment.NameSelectListener) adapter.context;
            adapter.fragment.listener.onNameSelected(position, "0");
        }
    }
}
