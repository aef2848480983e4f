/*
 * Click handler on the terms gate, Privacypolicy_Action, that starts PrivacyPolicyActivity with
 * type "0", the same intent the home screen's privacy link sends, leaving the gate below it on the
 * back stack.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.evnetor.bhoo.abhilekh.landrecords.MPLandRecordsBhooAbhilekhi.Activities.PrivacyPolicyActivity;
import com.evnetor.bhoo.abhilekh.landrecords.MPLandRecordsBhooAbhilekhi.Activities.Privacypolicy_Action;

/**
 * Privacy link on the terms gate: opens the policy page.
 */
public class PrivacyTextClickListener implements View.OnClickListener {
    public final Privacypolicy_Action activity;

    public PrivacyTextClickListener(Privacypolicy_Action activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, PrivacyPolicyActivity.class).putExtra("type", "0"));
    }
}
