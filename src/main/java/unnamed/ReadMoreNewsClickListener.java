package unnamed;

import android.content.Intent;
import android.view.View;

import com.evnetor.bhoo.abhilekh.landrecords.MPLandRecordsBhooAbhilekhi.news.News_Pager_Activity;
import com.evnetor.bhoo.abhilekh.landrecords.MPLandRecordsBhooAbhilekhi.Activities.FirstActivity;

/**
 * Read-more link under the English news: opens the news pager on the English tab.
 */
public class ReadMoreNewsClickListener implements View.OnClickListener {
    public final FirstActivity activity;

    public ReadMoreNewsClickListener(FirstActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, News_Pager_Activity.class).putExtra("pos", "1"));
    }
}
