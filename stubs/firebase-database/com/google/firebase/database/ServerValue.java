// Stand-in for Firebase Realtime Database (com.google.firebase:firebase-database): a small working
// replacement written for this project, used because the package registry does not serve the library.
package com.google.firebase.database;

import java.util.Collections;
import java.util.Map;

/** Placeholder replaced by the write time (System.currentTimeMillis()) when it is written. */
public class ServerValue {
    /**
     * Filled with this device's clock here; in Firebase the server's clock fills it.
     */
    public static final Map<String, String> TIMESTAMP = Collections.singletonMap(".sv", "timestamp");

    private ServerValue() {
    }
}
