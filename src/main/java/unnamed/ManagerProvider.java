package unnamed;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;

/**
 * Makes the Play in-app update manager once and then gives the same one.
 */
public class ManagerProvider {
    public final ContextModule contextModule;
    public AppUpdateManager manager;

    public ManagerProvider(ContextModule contextModule) {
        this.contextModule = contextModule;
    }

    public AppUpdateManager get() {
        if (manager == null) {
            manager = AppUpdateManagerFactory.create(contextModule.context);
        }
        return manager;
    }
}
