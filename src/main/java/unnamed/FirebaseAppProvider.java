package unnamed;

import com.google.firebase.FirebaseApp;

/**
 * Gives the default Firebase app that the instance-ID service belongs to.
 */
public class FirebaseAppProvider {
    public static FirebaseApp getDefaultApp() {
        return FirebaseApp.getInstance();
    }
}
