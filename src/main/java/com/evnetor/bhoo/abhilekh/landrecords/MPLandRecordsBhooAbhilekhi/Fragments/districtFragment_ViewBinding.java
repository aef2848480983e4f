package com.evnetor.bhoo.abhilekh.landrecords.MPLandRecordsBhooAbhilekhi.Fragments;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.evnetor.bhoo.abhilekh.landrecords.MPLandRecordsBhooAbhilekhi.R;

import unnamed.ViewBinder;

public class districtFragment_ViewBinding implements Unbinder {
  public districtFragment_ViewBinding(districtFragment target, View source) {
    target.categoryList = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.category_list, "field 'categoryList'"), R.id.category_list, "field 'categoryList'", RecyclerView.class);
    target.hscrollContainer = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.hscrollContainer, "field 'hscrollContainer'"), R.id.hscrollContainer, "field 'hscrollContainer'", LinearLayout.class);
  }
}
