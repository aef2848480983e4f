/*
 * Click handler that starts PrivacyPolicyActivity with the extra type set to "1".
 * PrivacyPolicyClickListener opens the same screen with "0", so this value alone separates the two
 * pages.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.evnetor.bhoo.abhilekh.landrecords.MPLandRecordsBhooAbhilekhi.Activities.PrivacyPolicyActivity;
import com.evnetor.bhoo.abhilekh.landrecords.MPLandRecordsBhooAbhilekhi.Activities.FirstActivity;

/**
 * Contact link: opens the contact page (any type but "0").
 */
public class ContactInfoClickListener implements View.OnClickListener {
    public final FirstActivity activity;

    public ContactInfoClickListener(FirstActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, PrivacyPolicyActivity.class).putExtra("type", "1"));
    }
}
