package unnamed;

import android.content.Context;

/**
 * The context the update manager is made with; the flags are not used.
 */
public class ContextModule {
    public final Context context;

    public ContextModule(Context context, int flags) {
        this.context = context;
    }
}
