/*
 * Shows the district, tahsil and village already chosen, taken from static fields of LandActivity,
 * and offers three search options as radio buttons, with a banner ad loaded into hscrollContainer.
 * Each radio tap casts the host context to SearchOptionListener and passes it 1, 2 or 3. The
 * tapped button is then unchecked, so no selection stays on screen and the same option can be
 * tapped again.
 */
package com.evnetor.bhoo.abhilekh.landrecords.MPLandRecordsBhooAbhilekhi.Fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evnetor.bhoo.abhilekh.landrecords.MPLandRecordsBhooAbhilekhi.Activities.LandActivity;
import com.evnetor.bhoo.abhilekh.landrecords.MPLandRecordsBhooAbhilekhi.R;
import com.github.mylibrary.Notification.Ads.Custom_Banner_Ad;

import unnamed.AdConfig;

public class searchFragment extends Fragment {
    @BindView(R.id.jilha)
    public TextView jilha;
    @BindView(R.id.tahsil)
    public TextView tahsil;
    @BindView(R.id.village)
    public TextView village;
    @BindView(R.id.edt_txt)
    public EditText edtTxt;
    @BindView(R.id.radio_1)
    public RadioButton radio1;
    @BindView(R.id.radio_2)
    public RadioButton radio2;
    @BindView(R.id.radio_3)
    public RadioButton radio3;
    @BindView(R.id.radioGrp_main)
    public RadioGroup radioGrpMain;
    @BindView(R.id.constraint)
    public ConstraintLayout constraint;
    @BindView(R.id.hscrollContainer)
    public LinearLayout hscrollContainer;
    /**
     * Host context: the constructor may set it, but onAttach overwrites it with the activity the
     * fragment attaches to, and the radio handlers cast it to SearchOptionListener.
     */
    public Context context;

    /**
     * Set again from context on every radio tap and cleared in onDetach.
     */
    public SearchOptionListener listener;
    public Unbinder unbinder;

    /**
     * Stores the given context until onAttach replaces it.
     */
    public searchFragment(Context context) {
        this.context = context;
    }

    /**
     * The system recreates the fragment through this one, after a rotation or a restore; onAttach
     * then gives it the host as context.
     */
    public searchFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        View view = inflater.inflate(R.layout.fragment_search, container, false);
        // Fills the @BindView fields from the inflated view, so it must run before any of them is
        // used below.
        unbinder = ButterKnife.bind(this, view);

        ButterKnife.bind(getActivity());


        Custom_Banner_Ad custom_banner_ad = new Custom_Banner_Ad();

        if (AdConfig.getString("Mediation", "0").equals("0")) {


            // An ad_banner_type of "0", which is also the default when it is unset, loads a
            // standard banner into hscrollContainer; any other value loads an adaptive one.
            if (AdConfig.getString("ad_banner_type", "0").equals("0")) {
                custom_banner_ad.reload_admob_banner_Ad(getActivity(), hscrollContainer);
            } else {
                custom_banner_ad.reload_admob_adpative_banner_Ad(getActivity(), hscrollContainer);
            }
        } else {
            if (AdConfig.getString("ad_banner_type", "0").equals("0")) {
                custom_banner_ad.reload_admob_banner_Ad(getActivity(), hscrollContainer);
            } else {
                custom_banner_ad.reload_admob_adpative_banner_Ad(getActivity(), hscrollContainer);
            }
        }
        // Copied once from LandActivity's static fields when the view is created, so they must be
        // set before this fragment is shown, and later changes appear only when the view is
        // rebuilt.
        jilha.setText(LandActivity.districtName);
        tahsil.setText(LandActivity.tahsilName);
        village.setText(LandActivity.villageName);
        edtTxt.setVisibility(View.GONE);
        // Acts only when isChecked is true. The cast throws ClassCastException if the host does
        // not implement SearchOptionListener. Unchecking fires this handler again with false,
        // which the if ignores, and it lets a second tap on the same option report it again.
        radio1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    listener = (SearchOptionListener) context;
                    listener.selectOption(1);

                    radio1.setChecked(false);
                }
            }
        });
        // Same steps as option 1, reporting 2.
        radio2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    listener = (SearchOptionListener) context;
                    listener.selectOption(2);

                    radio2.setChecked(false);
                }
            }
        });
        // Same steps, reporting 3.
        radio3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    listener = (SearchOptionListener) context;
                    listener.selectOption(3);

                    radio3.setChecked(false);
                }
            }
        });


        return view;
    }


    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    /**
     * Implemented by the host; selectOption receives 1, 2 or 3 for the radio button tapped.
     */
    public interface SearchOptionListener {
        public void selectOption(int position);
    }
}
