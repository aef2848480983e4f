/*
 * RecyclerView adapter that shows one row_fuel_price card per FuelPrice. onCreateViewHolder
 * inflates the card, and the holder looks up its two text views once. onBindViewHolder then writes
 * the entry's name and price into them.
 */
package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evnetor.bhoo.abhilekh.landrecords.MPLandRecordsBhooAbhilekhi.R;

import java.util.ArrayList;

/**
 * A card per fuel with its name and price.
 */
public class FuelPriceAdapter extends RecyclerView.Adapter<FuelPriceAdapter.FuelViewHolder> {
    public final Activity activity;
    /**
     * The list is kept by reference, not copied, so later changes to it show only after the
     * adapter is notified.
     */
    public final ArrayList<FuelPrice> fuelPrices;

    public FuelPriceAdapter(Activity activity, ArrayList<FuelPrice> fuelPrices) {
        this.activity = activity;
        this.fuelPrices = fuelPrices;
    }

    @Override
    public int getItemCount() {
        return fuelPrices.size();
    }

    @Override
    public FuelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets the RecyclerView add the card itself while
        // keeping the parent's layout params.
        return new FuelViewHolder(LayoutInflater.from(activity).inflate(R.layout.row_fuel_price, parent, false));
    }

    @Override
    public void onBindViewHolder(FuelViewHolder holder, int position) {
        holder.nameText.setText(fuelPrices.get(position).fuelName);
        holder.priceText.setText(fuelPrices.get(position).fuelPrice);
    }

    /**
     * Caches both text views so binding a recycled card needs no findViewById.
     */
    public static class FuelViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText, priceText;

        public FuelViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.txt_fuel_name);
            priceText = itemView.findViewById(R.id.txt_fuel_price);
        }
    }
}
