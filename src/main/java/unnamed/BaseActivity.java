package unnamed;

import androidx.activity.OnBackPressedDispatcher;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

/**
 * Common base of the app's screens.
 */
public class BaseActivity extends AppCompatActivity {
    /**
     * Its onBackPressed runs the default Back (fragment back stack, then finish), bypassing an
     * override in the screen itself.
     */
    public OnBackPressedDispatcher backDispatcher = getOnBackPressedDispatcher();

    public void setToolbar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
    }
}
