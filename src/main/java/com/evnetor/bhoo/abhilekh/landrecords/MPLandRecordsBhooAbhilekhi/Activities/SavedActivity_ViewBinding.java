/*
 * Connects the three @BindView fields of SavedActivity to views inside the given root view. Each
 * id is looked up with findRequiredView, which throws if the view is absent, and is then cast to
 * the field's declared type. The quoted field description is used only in the error message.
 * unbind does nothing, so the fields keep their view references.
 */
package com.evnetor.bhoo.abhilekh.landrecords.MPLandRecordsBhooAbhilekhi.Activities;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnetor.bhoo.abhilekh.landrecords.MPLandRecordsBhooAbhilekhi.R;

public class SavedActivity_ViewBinding implements Unbinder {
    public SavedActivity_ViewBinding(SavedActivity saveActivity, View view) {
        saveActivity.recyclerList = Utils.castView (Utils.findRequiredView (view, R.id.recycler_list, "field 'recyclerList'"), R.id.recycler_list, "field 'recyclerList'", RecyclerView.class);
        saveActivity.toolbar = Utils.castView (Utils.findRequiredView (view, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'", Toolbar.class);

        saveActivity.hscrollContainer = Utils.castView (Utils.findRequiredView (view, R.id.hscrollContainer, "field 'hscrollContainer'"), R.id.hscrollContainer, "field 'hscrollContainer'", LinearLayout.class);
    }

    /**
     * Empty, so unbinding does not clear the activity's view fields.
     */
    @Override
    public void unbind() {
    }
}
