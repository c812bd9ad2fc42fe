// Stand-in for Firebase Storage (com.google.firebase:firebase-storage): a small working replacement
// written for this project, used because the package registry does not serve the library.
package com.google.firebase.storage;

import com.google.firebase.FirebaseApp;

import java.io.File;

/** Stores objects as local files under the app's files dir (or java.io.tmpdir without a FirebaseApp). */
public class FirebaseStorage {
    private static final FirebaseStorage INSTANCE = new FirebaseStorage();

    private FirebaseStorage() {
    }

    public static FirebaseStorage getInstance() {
        return INSTANCE;
    }

    public StorageReference getReference() {
        return new StorageReference("");
    }

    /**
     * Objects stay on this device, unlike Firebase Storage, which keeps them in a cloud bucket.
     */
    static File rootDir() {
        File base;
        try {
            base = FirebaseApp.getInstance().getApplicationContext().getFilesDir();
        } catch (RuntimeException | LinkageError noAppContext) {
            base = new File(System.getProperty("java.io.tmpdir"));
        }
        return new File(base, "firebase-storage");
    }
}
