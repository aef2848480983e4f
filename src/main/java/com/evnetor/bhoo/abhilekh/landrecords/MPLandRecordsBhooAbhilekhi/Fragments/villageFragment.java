/*
 * Lists the villages in the static LandActivity.villages list under the chosen district and tahsil
 * names, with a banner ad in hscrollContainer. VillageAdapter puts each VillageRecord's ran, hal
 * and gav values into a row and shades the rows alternately. It hands each row a
 * VillageClickListener built from the adapter, the record and the row's position. The list is read
 * at every count and every bind, so it must be filled before the view is created and must keep its
 * entries while it is shown.
 */
package com.evnetor.bhoo.abhilekh.landrecords.MPLandRecordsBhooAbhilekhi.Fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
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
import unnamed.VillageRecord;

public class villageFragment extends Fragment {
    public VillageSelectListener listener;
    @BindView(R.id.category_list)
    public RecyclerView categoryList;
    @BindView(R.id.jilha)
    public TextView jilha;
    @BindView(R.id.hscrollContainer)
    public LinearLayout hscrollContainer;
    @BindView(R.id.tahsil)
    public TextView tahsil;
    public Unbinder unbinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_village, container, false);
        // Fills the four bound fields used below.
        unbinder = ButterKnife.bind(this, view);

        Custom_Banner_Ad custom_banner_ad = new Custom_Banner_Ad();

        if (AdConfig.getString("Mediation", "0").equals("0")) {


            // An ad_banner_type of "0", the default when unset, gives a standard banner; any other
            // value gives an adaptive one.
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

        ButterKnife.bind(getActivity());
        // Tells the RecyclerView that its own size does not depend on how many villages there are.
        categoryList.setHasFixedSize(true);
        categoryList.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter gets the activity as its context, which it also uses for toasts and for
        // resolving row colours.
        categoryList.setAdapter(new VillageAdapter(getActivity()));
        // Both names are copied once, when the view is created, from LandActivity's static fields.
        jilha.setText(LandActivity.districtName);
        tahsil.setText(LandActivity.tahsilName);

        return view;
    }


    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }


    public interface VillageSelectListener {
        public void onVillageSelected(int position);
    }


    public class VillageAdapter extends RecyclerView.Adapter<VillageAdapter.VillageViewHolder> {

        public Context context;

        // enclosing fragment, reached by the row click listeners
        villageFragment fragment = villageFragment.this;

        public VillageAdapter(Context context) {
            this.context = context;
        }

        @Override
        public int getItemCount() {
            // Follows the static list on each call; an empty list gives no rows.
            return LandActivity.villages.size();
        }

        @Override
        public void onBindViewHolder(VillageViewHolder holder, final int position) {
            // For a position at or past the list's end, this shows a long toast and binds nothing,
            // leaving the holder's views as they were.
            if (position >= LandActivity.villages.size()) {
                Toast.makeText(context, "ggg", Toast.LENGTH_LONG).show();
            } else {
                VillageRecord record = LandActivity.villages.get(position);
                holder.ranView.setText(record.ran);
                holder.halView.setText(record.hal);
                holder.gavView.setText(record.gav);

                // Alternate row colours
                if (position % 2 == 0) {
                    // Even positions get purple_200 and odd ones white: rows 0, 2 and 4 are
                    // purple_200, rows 1 and 3 are white. Both branches set a colour, so a
                    // recycled row never keeps its old shade.
                    holder.rowLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.purple_200));

                } else {
                    holder.rowLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
                }

                // A new listener is made on every bind, so a recycled row carries the record and
                // position it now shows.
                holder.rowLayout.setOnClickListener(new VillageClickListener(this, record, position));
            }

        }

        @Override
        public VillageViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            // Inflated against the parent without attaching, because RecyclerView adds the row
            // itself.
            View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_item_village, viewGroup, false);
            return new VillageViewHolder(itemView);
        }

        public class VillageViewHolder extends RecyclerView.ViewHolder {
            public TextView ranView;
            public TextView halView;
            public TextView gavView;
            public ConstraintLayout rowLayout;

            /**
             * Finds the row views once per holder; the background colour goes on the view with id
             * constraint.
             */
            public VillageViewHolder(View itemView) {
                super(itemView);
                ranView = (TextView) itemView.findViewById(R.id.txt_ran);

                rowLayout = (ConstraintLayout) itemView.findViewById(R.id.constraint);
                halView = (TextView) itemView.findViewById(R.id.txt_hal);
                gavView = (TextView) itemView.findViewById(R.id.txt_gav);
            }
        }
    }
}
