/*
 * Fills villageFragment's four bound fields from its inflated layout. ButterKnife.bind(fragment,
 * view) finds this class by the fragment's class name plus _ViewBinding.
 */
package com.evnetor.bhoo.abhilekh.landrecords.MPLandRecordsBhooAbhilekhi.Fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnetor.bhoo.abhilekh.landrecords.MPLandRecordsBhooAbhilekhi.R;

public class villageFragment_ViewBinding implements Unbinder {
  /**
   * Each view is looked up by id in source and cast to its field's type. A missing id or a wrong
   * type throws, with the quoted field description in the message.
   */
  public villageFragment_ViewBinding(villageFragment target, View source) {
    target.categoryList = Utils.castView(Utils.findRequiredView(source, R.id.category_list, "field 'categoryList'"), R.id.category_list, "field 'categoryList'", RecyclerView.class);
    target.jilha = Utils.castView(Utils.findRequiredView(source, R.id.jilha, "field 'jilha'"), R.id.jilha, "field 'jilha'", TextView.class);
    target.tahsil = Utils.castView(Utils.findRequiredView(source, R.id.tahsil, "field 'tahsil'"), R.id.tahsil, "field 'tahsil'", TextView.class);
    target.hscrollContainer = Utils.castView(Utils.findRequiredView(source, R.id.hscrollContainer, "field 'hscrollContainer'"), R.id.hscrollContainer, "field 'hscrollContainer'", LinearLayout.class);
  }

  /**
   * Clears nothing; the fields keep their views.
   */
  @Override
  public void unbind() {
  }
}
