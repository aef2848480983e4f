/*
 * Click handler that starts News_Pager_Activity with the extra pos "0", the same intent
 * ReadMoreHindiNewsClickListener sends, so both open the pager on the Hindi tab.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.evnetor.bhoo.abhilekh.landrecords.MPLandRecordsBhooAbhilekhi.news.News_Pager_Activity;
import com.evnetor.bhoo.abhilekh.landrecords.MPLandRecordsBhooAbhilekhi.Activities.FirstActivity;

/**
 * Farming news tile: opens the news pager on the Hindi tab.
 */
public class FarmingNewsClickListener implements View.OnClickListener {
    public final FirstActivity activity;

    public FarmingNewsClickListener(FirstActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, News_Pager_Activity.class).putExtra("pos", "0"));
    }
}
