// Stand-in for Firebase Auth (com.google.firebase:firebase-auth): a small working replacement written
// for this project, used because the package registry does not serve the library. No real sign-in.
package com.google.firebase.auth;

/** Result of a sign-in. */
public interface AuthResult {
    FirebaseUser getUser();
}
