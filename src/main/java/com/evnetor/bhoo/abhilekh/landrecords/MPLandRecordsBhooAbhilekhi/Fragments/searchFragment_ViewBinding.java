/*
 * Binds each view of searchFragment's layout to its matching field. ButterKnife.bind(target, view)
 * finds this class by the target's class name plus _ViewBinding and calls this constructor. The
 * class name and the constructor's signature must therefore stay matched to searchFragment.
 */
package com.evnetor.bhoo.abhilekh.landrecords.MPLandRecordsBhooAbhilekhi.Fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnetor.bhoo.abhilekh.landrecords.MPLandRecordsBhooAbhilekhi.R;

public class searchFragment_ViewBinding implements Unbinder {
  /**
   * Each line finds the view by id in source and throws, naming the field, if the id is absent. It
   * then casts the view to the field's type and throws the same way if the type differs. The
   * quoted strings only feed those messages, so they should follow any field rename.
   */
  public searchFragment_ViewBinding(searchFragment target, View source) {
    target.jilha = Utils.castView(Utils.findRequiredView(source, R.id.jilha, "field 'jilha'"), R.id.jilha, "field 'jilha'", TextView.class);
    target.tahsil = Utils.castView(Utils.findRequiredView(source, R.id.tahsil, "field 'tahsil'"), R.id.tahsil, "field 'tahsil'", TextView.class);
    target.village = Utils.castView(Utils.findRequiredView(source, R.id.village, "field 'village'"), R.id.village, "field 'village'", TextView.class);
    target.edtTxt = Utils.castView(Utils.findRequiredView(source, R.id.edt_txt, "field 'edtTxt'"), R.id.edt_txt, "field 'edtTxt'", EditText.class);
    target.radio1 = Utils.castView(Utils.findRequiredView(source, R.id.radio_1, "field 'radio1'"), R.id.radio_1, "field 'radio1'", RadioButton.class);
    target.radio2 = Utils.castView(Utils.findRequiredView(source, R.id.radio_2, "field 'radio2'"), R.id.radio_2, "field 'radio2'", RadioButton.class);
    target.radio3 = Utils.castView(Utils.findRequiredView(source, R.id.radio_3, "field 'radio3'"), R.id.radio_3, "field 'radio3'", RadioButton.class);
    target.radioGrpMain = Utils.castView(Utils.findRequiredView(source, R.id.radioGrp_main, "field 'radioGrpMain'"), R.id.radioGrp_main, "field 'radioGrpMain'", RadioGroup.class);
    target.constraint = Utils.castView(Utils.findRequiredView(source, R.id.constraint, "field 'constraint'"), R.id.constraint, "field 'constraint'", ConstraintLayout.class);
    target.hscrollContainer = Utils.castView(Utils.findRequiredView(source, R.id.hscrollContainer, "field 'hscrollContainer'"), R.id.hscrollContainer, "field 'hscrollContainer'", LinearLayout.class);
  }

  /**
   * Does nothing; the fields stay set after unbind.
   */
  @Override
  public void unbind() {
  }
}
