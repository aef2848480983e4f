/*
 * Lists the tahsils in the static LandActivity.tahsils list under the already chosen district
 * name, with a banner ad in hscrollContainer. The inner CategoryAdapter reads that list on every
 * count and every bind. It numbers the rows from 1 and gives each row a TahsilClickListener built
 * from the adapter, the tahsil name and the row's position. The list must be filled before the
 * view is created, since positions index straight into it.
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

public class tahsilFragment extends Fragment {
    public TahsilSelectListener listener;
    @BindView(R.id.category_list)
    public RecyclerView categoryList;
    @BindView(R.id.jilha)
    public TextView jilha;
    @BindView(R.id.hscrollContainer)
    public LinearLayout hscrollContainer;
    public Unbinder unbinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_tahsil, container, false);
        // Fills categoryList, jilha and hscrollContainer, which are all used right after.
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
        // Tells the RecyclerView that its own size does not depend on the adapter's contents.
        categoryList.setHasFixedSize(true);
        categoryList.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The activity, not this fragment, becomes the adapter's context.
        categoryList.setAdapter(new CategoryAdapter(getActivity()));
        jilha.setText(LandActivity.districtName);


        return view;
    }


    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }


    public interface TahsilSelectListener {
        public void onTahsilSelected(int position);
    }


    public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder> {

        public Context context;

        // enclosing fragment, reached by the row click listeners
        tahsilFragment fragment = tahsilFragment.this;

        public CategoryAdapter(Context context) {
            this.context = context;
        }

        @Override
        public int getItemCount() {
            // Read on each call, so the count follows the static list as it stands; an empty list
            // shows no rows.
            return LandActivity.tahsils.size();
        }

        @Override
        public void onBindViewHolder(CategoryViewHolder holder, final int position) {
            // position indexes straight into LandActivity.tahsils, so the list must still hold
            // that entry.
            String text = LandActivity.tahsils.get(position).name;

            holder.nameView.setText(text);
            // The serial label is one-based: position 0 shows "1) " and position 4 shows "5) ".
            holder.serialView.setText((position + 1) + ") ");
            // A new listener is made on every bind, so a recycled row always carries the name and
            // position it now shows.
            holder.rowLayout.setOnClickListener(new TahsilClickListener(this, text, position));


        }

        @Override
        public CategoryViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            // Rows are inflated against the parent but not attached, because RecyclerView attaches
            // them itself.
            View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.category_row_listitem, viewGroup, false);
            return new CategoryViewHolder(itemView);
        }

        public class CategoryViewHolder extends RecyclerView.ViewHolder {
            public TextView nameView;
            public TextView serialView;
            public ConstraintLayout rowLayout;

            /**
             * Looks up the three row views once per holder, so each bind only sets text and a
             * listener.
             */
            public CategoryViewHolder(View itemView) {
                super(itemView);
                nameView = (TextView) itemView.findViewById(R.id.txt_name);
                rowLayout = (ConstraintLayout) itemView.findViewById(R.id.row_item);
                serialView = (TextView) itemView.findViewById(R.id.sr_no);
            }
        }
    }
}
