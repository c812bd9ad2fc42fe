// Stand-in for Firebase Auth (com.google.firebase:firebase-auth): a small working replacement written
// for this project, used because the package registry does not serve the library. No real sign-in.
package com.google.firebase.auth;

import android.util.Base64;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/** Process-wide sign-in state; sign-ins succeed at once and return completed Tasks. */
public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();
    private volatile FirebaseUser currentUser;

    private FirebaseAuth() {
    }

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    /** Signs in as a new user with a random uid. */
    public Task<AuthResult> signInAnonymously() {
        return signIn(UUID.randomUUID().toString().replace("-", ""));
    }

    /**
     * The backend's login response carries the custom token (stored as the "firebaseToken"
     * preference). It is read as a JWT "header.payload.signature" whose base64url JSON payload has a
     * "uid" claim; any other string gets a uid derived from its hash. The signature is not checked.
     */
    public Task<AuthResult> signInWithCustomToken(String token) {
        if (token == null || token.isEmpty()) throw new IllegalArgumentException("Given String is empty or null");
        return signIn(uidFromToken(token));
    }

    public void signOut() {
        currentUser = null;
    }

    private Task<AuthResult> signIn(String uid) {
        final FirebaseUser user = new FirebaseUser(uid);
        currentUser = user;
        return Tasks.forResult(() -> user);
    }

    static String uidFromToken(String token) {
        String[] parts = token.split("\\.");
        if (parts.length == 3) {
            try {
                byte[] payload = Base64.decode(parts[1], Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
                String uid = new JSONObject(new String(payload, StandardCharsets.UTF_8)).optString("uid", "");
                if (!uid.isEmpty()) return uid;
            } catch (Exception notJwt) {
                // fall through to the hash
            }
        }
        // A token that is not a JWT with a uid still signs in here; the library fails the Task
        // with an invalid-credential error.
        return "token-" + Integer.toHexString(token.hashCode());
    }
}
