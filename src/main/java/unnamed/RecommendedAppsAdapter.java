/*
 * Turns a list of RecommendedApp entries into RecyclerView rows. onCreateViewHolder inflates one
 * row layout, AppViewHolder finds its icon and name views once, and onBindViewHolder fills them
 * for a position and wires the tap to an ACTION_VIEW intent on that app's link.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import com.evnetor.bhoo.abhilekh.landrecords.MPLandRecordsBhooAbhilekhi.R;

import java.util.ArrayList;

/**
 * A card per recommended app with its icon and name; a tap opens the app's link. The row code and
 * row id the home screen passes are not used for display.
 */
public class RecommendedAppsAdapter extends RecyclerView.Adapter<RecommendedAppsAdapter.AppViewHolder> {
    public final Activity activity;
    /**
     * This is the same list object the caller passed in, and getItemCount and onBindViewHolder
     * read it live, so changes to it reach the rows only after the adapter is notified.
     */
    public final ArrayList<RecommendedApp> apps;

    public RecommendedAppsAdapter(Activity activity, ArrayList<RecommendedApp> apps, int rowCode, String rowId) {
        this.activity = activity;
        this.apps = apps;
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    @Override
    public AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent is still passed
        // so the row's layout params resolve against it.
        return new AppViewHolder(LayoutInflater.from(activity).inflate(R.layout.row_recommended_app, parent, false));
    }

    @Override
    public void onBindViewHolder(AppViewHolder holder, int position) {
        final RecommendedApp app = apps.get(position);
        holder.nameText.setText(app.name);
        // Glide loads the icon off the main thread and ties the request to the activity's
        // lifecycle.
        Glide.with(activity).load(app.icon).into(holder.iconImage);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // app is captured from this bind, so a recycled row gets a new listener for its
                // new app on its next bind.
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(app.link)));
            }
        });
    }

    public static class AppViewHolder extends RecyclerView.ViewHolder {
        public ImageView iconImage;
        public TextView nameText;

        public AppViewHolder(View itemView) {
            super(itemView);
            iconImage = itemView.findViewById(R.id.img_app_icon);
            nameText = itemView.findViewById(R.id.txt_app_name);
        }
    }
}
