/*
 * Shows the districts in LandActivity.districts as a numbered list and loads a banner ad into
 * hscrollContainer. onCreateView binds the views, loads the banner and attaches a DistrictAdapter
 * that reads the static list directly. Each bound row gets a DistrictClickListener, which reports
 * the pick to the host through listener. context comes from the constructor or from onAttach, and
 * listener is set on each click and cleared on detach.
 */
package com.evnetor.bhoo.abhilekh.landrecords.MPLandRecordsBhooAbhilekhi.Fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evnetor.bhoo.abhilekh.landrecords.MPLandRecordsBhooAbhilekhi.Activities.LandActivity;
import com.evnetor.bhoo.abhilekh.landrecords.MPLandRecordsBhooAbhilekhi.R;
import com.github.mylibrary.Notification.Ads.Custom_Banner_Ad;

import unnamed.AdConfig;

public class districtFragment extends Fragment {

    /**
     * Used by DistrictClickListener as the selection target. onAttach overwrites whatever the
     * constructor stored with the host.
     */
    public Context context;
    public DistrictSelectListener listener;
    @BindView(R.id.category_list)
    public RecyclerView categoryList;

    public Unbinder unbinder;
    public districtFragment(Context c) {
        context = c;
    }

    /**
     * The system recreates the fragment through this one, after a rotation or a restore; onAttach
     * then gives it the host as context.
     */
    public districtFragment() {
    }

    @Override
    public void onAttach(Context c) {
        super.onAttach(c);
        context = c;
    }

    @BindView(R.id.hscrollContainer)
    public LinearLayout hscrollContainer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_district, container, false);
        // Fills categoryList and hscrollContainer through districtFragment_ViewBinding. Both are
        // used below, so this call must come first.
        unbinder = ButterKnife.bind(this, view);
        Custom_Banner_Ad custom_banner_ad = new Custom_Banner_Ad();

        // A missing ad_banner_type means "0", the standard banner; any other value loads the
        // adaptive one.
        if (AdConfig.getString("ad_banner_type", "0").equals("0")) {
            custom_banner_ad.reload_admob_banner_Ad(getActivity(), hscrollContainer);
        } else {
            custom_banner_ad.reload_admob_adpative_banner_Ad(getActivity(), hscrollContainer);
        }


        ButterKnife.bind(getActivity());

        categoryList.setHasFixedSize(true);
        categoryList.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));

        // set adapter
        categoryList.setAdapter(new DistrictAdapter());

        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropped so that no callback is held after the host goes away. DistrictClickListener sets
        // it again from context on the next click.
        listener = null;
    }

    public interface DistrictSelectListener {
        void onDistrictSelected(int position);
    }

    public class DistrictAdapter extends RecyclerView.Adapter<DistrictAdapter.DistrictViewHolder> {

        // enclosing fragment, reached by the row click listeners
        districtFragment fragment = districtFragment.this;

        @Override
        public int getItemCount() {
            return LandActivity.districts.size();
        }


        @Override
        public DistrictAdapter.DistrictViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.category_row_listitem, parent, false);

            return new DistrictAdapter.DistrictViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(DistrictAdapter.DistrictViewHolder holder, int position) {

            String district = LandActivity.districts.get(position).name;
            holder.nameView.setText(district);
            // Serial numbers start at 1, so position 0 shows "1) ".
            holder.serialView.setText((position+1)+ ") ");
            // A new listener is made on each bind, so a recycled row always carries the name and
            // position it currently shows.
            holder.rowLayout.setOnClickListener(new DistrictClickListener(this, district, position));
        }



        public class DistrictViewHolder extends RecyclerView.ViewHolder {
            public TextView nameView;
            public ConstraintLayout rowLayout;
            public TextView serialView;

            public DistrictViewHolder(View view) {
                super(view);
                nameView = view.findViewById(R.id.txt_name);
                rowLayout = view.findViewById(R.id.row_item);
                serialView = view.findViewById(R.id.sr_no);
            }
        }
    }
}
