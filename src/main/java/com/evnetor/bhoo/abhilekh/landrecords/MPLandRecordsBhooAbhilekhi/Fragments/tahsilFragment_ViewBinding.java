/*
 * Fills tahsilFragment's categoryList, jilha and hscrollContainer from the inflated layout.
 * ButterKnife finds this class by name when the fragment calls bind.
 */
package com.evnetor.bhoo.abhilekh.landrecords.MPLandRecordsBhooAbhilekhi.Fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnetor.bhoo.abhilekh.landrecords.MPLandRecordsBhooAbhilekhi.R;

public class tahsilFragment_ViewBinding implements Unbinder {
  /**
   * A missing id, or a view of another type, throws an exception whose message names the field.
   */
  public tahsilFragment_ViewBinding(tahsilFragment target, View source) {
    target.categoryList = Utils.castView(Utils.findRequiredView(source, R.id.category_list, "field 'categoryList'"), R.id.category_list, "field 'categoryList'", RecyclerView.class);
    target.jilha = Utils.castView(Utils.findRequiredView(source, R.id.jilha, "field 'jilha'"), R.id.jilha, "field 'jilha'", TextView.class);
    target.hscrollContainer = Utils.castView(Utils.findRequiredView(source, R.id.hscrollContainer, "field 'hscrollContainer'"), R.id.hscrollContainer, "field 'hscrollContainer'", LinearLayout.class);
  }

  /**
   * Leaves the fields set.
   */
  @Override
  public void unbind() {
  }
}
