/*
 * RecyclerView adapter over news items held as plain objects. Each bind sets the title and has
 * Glide load the thumbnail URL into the image. It also sets a click that starts
 * News_FullDescActivity with the whole list, the tapped position and that item's language id.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import com.evnetor.bhoo.abhilekh.landrecords.MPLandRecordsBhooAbhilekhi.R;
import com.evnetor.bhoo.abhilekh.landrecords.MPLandRecordsBhooAbhilekhi.news.News_FullDescActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * A row per news item with its title and image; a tap opens the item's details.
 */
public class NewsAdapter extends RecyclerView.Adapter<NewsAdapter.NewsViewHolder> {
    public final Activity activity;
    /**
     * Elements are cast to NewsItem when bound, so every element must be one.
     */
    public final List<Object> items;

    public NewsAdapter(Activity activity, List<Object> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public NewsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NewsViewHolder(LayoutInflater.from(activity).inflate(R.layout.row_news, parent, false));
    }

    @Override
    public void onBindViewHolder(NewsViewHolder holder, final int position) {
        final NewsItem item = (NewsItem) items.get(position);
        holder.titleText.setText(item.newsName);
        // Glide loads the image off the main thread and ties the request to the activity's
        // lifecycle. into cancels any earlier load still pending on a recycled view.
        Glide.with(activity).load(item.thumbImage).into(holder.newsImage);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, News_FullDescActivity.class);
                // The list is copied into an ArrayList because putExtra needs a Serializable. Each
                // NewsItem is Serializable, so the whole list can be passed.
                intent.putExtra("news_list", new ArrayList<>(items));
                // Sent alongside the list, the position identifies which entry was tapped.
                intent.putExtra("position", position);
                intent.putExtra("Language", item.languageId);
                activity.startActivity(intent);
            }
        });
    }

    public static class NewsViewHolder extends RecyclerView.ViewHolder {
        public ImageView newsImage;
        public TextView titleText;

        public NewsViewHolder(View itemView) {
            super(itemView);
            newsImage = itemView.findViewById(R.id.img_news);
            titleText = itemView.findViewById(R.id.txt_news_title);
        }
    }
}
