package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.evnetor.bhoo.abhilekh.landrecords.MPLandRecordsBhooAbhilekhi.Activities.FirstActivity;
import com.evnetor.bhoo.abhilekh.landrecords.MPLandRecordsBhooAbhilekhi.Activities.Privacypolicy_Action;

/**
 * Start on the terms gate: refused until the terms box is ticked; then the acceptance is kept as
 * "ABC" so later launches skip the gate, and home opens.
 */
public class StartClickListener implements View.OnClickListener {
    public final Privacypolicy_Action activity;

    public StartClickListener(Privacypolicy_Action activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!activity.termsCheckBox.isChecked()) {
            Toast.makeText(activity, "Please accept the Privacy Policy", Toast.LENGTH_SHORT).show();
            return;
        }
        activity.adPrefs.editor.putBoolean("ABC", true);
        activity.adPrefs.editor.commit();
        activity.startActivity(new Intent(activity, FirstActivity.class));
        activity.finish();
    }
}
