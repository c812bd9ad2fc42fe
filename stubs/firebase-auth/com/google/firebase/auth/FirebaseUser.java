// Stand-in for Firebase Auth (com.google.firebase:firebase-auth): a small working replacement written
// for this project, used because the package registry does not serve the library. No real sign-in.
package com.google.firebase.auth;

/** The signed-in user; only the uid is known. */
public class FirebaseUser {
    private final String uid;

    FirebaseUser(String uid) {
        this.uid = uid;
    }

    public String getUid() {
        return uid;
    }
}
