/*
 * Looks up the district screen's list and banner container in the inflated view and assigns them
 * to the fragment's fields. Binding fails if either id is missing or has the wrong view type, and
 * unbind leaves the fields set.
 */
package com.evnetor.bhoo.abhilekh.landrecords.MPLandRecordsBhooAbhilekhi.Fragments;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnetor.bhoo.abhilekh.landrecords.MPLandRecordsBhooAbhilekhi.R;

public class districtFragment_ViewBinding implements Unbinder {
  public districtFragment_ViewBinding(districtFragment target, View source) {
    target.categoryList = Utils.castView(Utils.findRequiredView(source, R.id.category_list, "field 'categoryList'"), R.id.category_list, "field 'categoryList'", RecyclerView.class);
    target.hscrollContainer = Utils.castView(Utils.findRequiredView(source, R.id.hscrollContainer, "field 'hscrollContainer'"), R.id.hscrollContainer, "field 'hscrollContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
  }
}
