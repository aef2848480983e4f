package com.evnetor.bhoo.abhilekh.landrecords.MPLandRecordsBhooAbhilekhi.Fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.evnetor.bhoo.abhilekh.landrecords.MPLandRecordsBhooAbhilekhi.R;

import unnamed.ViewBinder;

public class nameFragment_ViewBinding implements Unbinder {
  public nameFragment_ViewBinding(nameFragment target, View source) {
    target.categoryList = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.category_list, "field 'categoryList'"), R.id.category_list, "field 'categoryList'", RecyclerView.class);
    target.jilha = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.jilha, "field 'jilha'"), R.id.jilha, "field 'jilha'", TextView.class);
    target.tahsil = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.tahsil, "field 'tahsil'"), R.id.tahsil, "field 'tahsil'", TextView.class);
    target.txtLabel = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.txt_label, "field 'txtLabel'"), R.id.txt_label, "field 'txtLabel'", TextView.class);
    target.village = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.village, "field 'village'"), R.id.village, "field 'village'", TextView.class);
    target.hscrollContainer = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.hscrollContainer, "field 'hscrollContainer'"), R.id.hscrollContainer, "field 'hscrollContainer'", LinearLayout.class);
  }
}
