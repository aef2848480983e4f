/*
 * Shows a header with the district, tahsil and village chosen on earlier screens, a label picked
 * by LandActivity.khasraType, a banner ad and a numbered list of LandActivity.khatedars. These
 * values live in static LandActivity fields written by the earlier click listeners, and they are
 * read once when the view is created. Each row gets a NameClickListener, which uses the adapter's
 * activity context both to build its dialog and as the NameSelectListener.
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

public class nameFragment extends Fragment {

    public NameSelectListener listener;
    @BindView(R.id.jilha)
    public TextView jilha;
    @BindView(R.id.tahsil)
    public TextView tahsil;
    @BindView(R.id.village)
    public TextView village;
    @BindView(R.id.category_list)
    public RecyclerView categoryList;
    @BindView(R.id.txt_label)
    public TextView txtLabel;
    public Unbinder unbinder;
    @BindView(R.id.hscrollContainer)
    public LinearLayout hscrollContainer;


    /**
     * The framework uses this no-argument constructor when it recreates the fragment.
     */
    public nameFragment() {
        super();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_name, container, false);
        // Fills the six @BindView fields through nameFragment_ViewBinding, and every use below
        // depends on it.
        unbinder = ButterKnife.bind(this, view);

        ButterKnife.bind(getActivity());

        categoryList.setHasFixedSize(true);
        categoryList.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        // The activity is passed as the adapter context because NameClickListener casts it to
        // NameSelectListener and builds its dialog with it.
        categoryList.setAdapter(new NameAdapter(getActivity()));

        // Read once here, so later changes to these static fields show only when the view is
        // rebuilt.
        jilha.setText(LandActivity.districtName);
        tahsil.setText(LandActivity.tahsilName);
        village.setText(LandActivity.villageName);

        Custom_Banner_Ad custom_banner_ad = new Custom_Banner_Ad();

        if (AdConfig.getString("ad_banner_type", "0").equals("0")) {
            custom_banner_ad.reload_admob_banner_Ad(getActivity(), hscrollContainer);
        } else {
            custom_banner_ad.reload_admob_adpative_banner_Ad(getActivity(), hscrollContainer);
        }


        // Types 1 and 2 share one label and type 3 uses another. Any other type keeps the label
        // set in the layout.
        if (LandActivity.khasraType == 1)
            txtLabel.setText("५ :  खसरा  नम्बर चुनें");
        else if (LandActivity.khasraType == 2)
            txtLabel.setText("५ :  खसरा  नम्बर चुनें");
        else if (LandActivity.khasraType == 3)
            txtLabel.setText("५ :  खसरा  नाम चुनें");
        return view;


    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared on detach, and NameClickListener assigns it again on each click.
        listener = null;
    }

    /**
     * khasraType is the string the click listener sends: "0" for a direct row pick, and "1" or "2"
     * for the dialog choices.
     */
    public interface NameSelectListener {
        void onNameSelected(int position, String khasraType);
    }

    public class NameAdapter extends RecyclerView.Adapter<NameAdapter.NameViewHolder> {
        public Context context;

        // enclosing fragment, reached by the row click listeners
        nameFragment fragment = nameFragment.this;

        public NameAdapter(Context c) {
            context = c;
        }

        @Override
        public int getItemCount() {
            // The count comes straight from the static list, so that list must be filled before
            // the list is shown.
            return LandActivity.khatedars.size();
        }


        @Override
        public NameAdapter.NameViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.category_row_listitem, parent, false);

            return new NameAdapter.NameViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(NameAdapter.NameViewHolder holder, int position) {

            String name = LandActivity.khatedars.get(position).name;
            holder.nameView.setText(name);
            // Numbering starts at 1, so position 0 shows "1) ".
            holder.serialView.setText((position + 1) + ") ");
            // A fresh listener on each bind, so recycled rows carry their current name and
            // position.
            holder.rowLayout.setOnClickListener(new NameClickListener(this, name, position));
        }

        public class NameViewHolder extends RecyclerView.ViewHolder {
            public TextView nameView;
            public ConstraintLayout rowLayout;
            public TextView serialView;

            public NameViewHolder(View view) {
                super(view);
                nameView = view.findViewById(R.id.txt_name);
                rowLayout = view.findViewById(R.id.row_item);
                serialView = view.findViewById(R.id.sr_no);
            }
        }
    }
}
