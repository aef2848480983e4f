// Stand-in for Firebase (com.google.firebase): the one default app, for the instance-ID stand-in.
package com.google.firebase;

public class FirebaseApp {
    private static final FirebaseApp DEFAULT = new FirebaseApp();

    public static FirebaseApp getInstance() {
        return DEFAULT;
    }
}
