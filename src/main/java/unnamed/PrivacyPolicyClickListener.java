/*
 * Click handler that starts PrivacyPolicyActivity with the extra type "0", which selects the
 * policy page. ContactInfoClickListener opens the same screen with "1", and
 * PrivacyTextClickListener sends this same intent from the terms gate.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.evnetor.bhoo.abhilekh.landrecords.MPLandRecordsBhooAbhilekhi.Activities.PrivacyPolicyActivity;
import com.evnetor.bhoo.abhilekh.landrecords.MPLandRecordsBhooAbhilekhi.Activities.FirstActivity;

/**
 * Privacy policy link: opens the policy page (type "0").
 */
public class PrivacyPolicyClickListener implements View.OnClickListener {
    public final FirstActivity activity;

    public PrivacyPolicyClickListener(FirstActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, PrivacyPolicyActivity.class).putExtra("type", "0"));
    }
}
