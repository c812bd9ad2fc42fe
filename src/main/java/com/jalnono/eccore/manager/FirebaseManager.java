/*
 * Signs the app into Firebase Authentication and builds the Realtime Database paths and chat room
 * ids that other code uses. One shared instance is exposed through getInstance, and each call
 * reads FirebaseAuth, FirebaseDatabase or FirebaseInstanceId directly, so the session state lives
 * in Firebase rather than in this object. SignToFirebase chooses between custom-token and
 * anonymous sign-in based on the locally stored user. After a custom-token success it creates a
 * users entry for the new uid if none exists, marks the user online and notifies the optional
 * callback. signToFirebaseIfNeeded runs that path only when no Firebase user is signed in.
 */
package com.jalnono.eccore.manager;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.jalnono.eccore.StaticResources;
import com.jalnono.eccore.Utils;
import com.jalnono.eccore.database.ORMUser;
import com.jalnono.eccore.interfaces.IChatLoggin;
import com.jalnono.eccore.interfaces.IRepositoryResponse;
import com.jalnono.eccore.model.DataFirebaseUser;
import com.jalnono.eccore.model.User;
import com.jalnono.eccore.repositories.FirebaseUserOnlineRepository;
import com.jalnono.eccore.utilities.Preferences;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.iid.FirebaseInstanceId;

import java.util.Date;

public class FirebaseManager {

    /**
     * Created eagerly when the class loads, so getInstance never returns null and every caller
     * shares this one object.
     */
    private static FirebaseManager ourInstance = new FirebaseManager();
    private DatabaseReference mFirebaseDatabaseReference;
    public String token;

    public static FirebaseManager getInstance() {
        return ourInstance;
    }


    private FirebaseManager() {
    }


    /**
     * Starts an anonymous sign-in and only logs whether it succeeded; callers get no result and
     * are not told when it completes.
     */
    public void SignAnonymouslyWithOutUser() {
        FirebaseAuth.getInstance().signInAnonymously()
                .addOnCompleteListener(new OnCompleteListener<AuthResult>() {

                    @Override
                    public void onComplete(@NonNull Task<AuthResult> task) {
                        Log.d("FiremaseManager", "SignAnonymouslyWithOutUser:onComplete:" + task.isSuccessful());
                    }
                });
    }

    public void SignOut() {
        FirebaseAuth.getInstance().signOut();
    }

    /**
     * Reads the locally stored user and signs in anonymously when there is none. The chat
     * callback, when not null, runs only after a successful custom-token sign-in, never on the
     * anonymous path or after a failure.
     */
    public void SignToFirebase(Context activity, IChatLoggin chatLogginCallBack) {
        //sign in with the stored custom token when there is a user, otherwise anonymously
        User user = ORMUser.getInstance(activity).getUser();
        if ((user != null)) {
            // Ends any existing Firebase session first, so the sign-in below starts with no
            // signed-in user.
            signOut();
            //read the custom token from preferences
            String mCustomToken = Preferences.getString("firebaseToken", "", activity);
            Utils.printMessage("mCustomToken " + mCustomToken);
            // A missing or blank token falls back to anonymous sign-in, which skips the users
            // entry, the online flag and the callback below.
            if ((mCustomToken == null) || (mCustomToken.trim().equals(""))) {
                FirebaseManager.getInstance().SignAnonymouslyWithOutUser();
            } else {
                FirebaseAuth
                        .getInstance()
                        .signInWithCustomToken(mCustomToken)
                        .addOnFailureListener(new OnFailureListener() {
                            @Override
                            public void onFailure(@NonNull Exception e) {
                                Utils.printMessage("addOnFailureListener " + e.getMessage());
                            }
                        })
                        .addOnCompleteListener(new OnCompleteListener<AuthResult>() {
                            @Override
                            public void onComplete(@NonNull Task<AuthResult> task) {
                                if (task.isSuccessful()) {
                                    if (user != null) {
                                        // Read inside the completion handler after sign-in has
                                        // succeeded, so it is the uid of the account that was just
                                        // signed in.
                                        final String uid = FirebaseManager.getInstance().getCurrentUserUid();
                                        //create the firebase User entry in FirebaseDatabase if it does not exist yet
                                        final ValueEventListener vel = new ValueEventListener() {
                                            @Override
                                            public void onDataChange(DataSnapshot dataSnapshot) {
                                                // The listener stays attached and also runs on every
                                                // later change, but it writes only while the node is
                                                // empty, so it never overwrites an existing entry.
                                                if ((dataSnapshot.getValue() == null)) {
                                                    // The uid is taken when the listener is added,
                                                    // so the written key and the stored uid both come
                                                    // from the user who signed in here.
                                                    FirebaseManager.getInstance()
                                                            .getFirebaseReference("users", uid)
                                                            .setValue(new DataFirebaseUser(user.getId(), (new Date()).getTime(), FirebaseManager.getInstance().getFirebaseInstanceToken(), uid));
                                                }
                                            }

                                            @Override
                                            public void onCancelled(DatabaseError databaseError) {
                                            }
                                        };

                                        // Attaching the listener triggers an initial read of
                                        // users/<uid>, which is what makes the create-if-missing
                                        // check run right after sign-in.
                                        FirebaseManager.getInstance()
                                                .getFirebaseReference("users", FirebaseManager.getInstance().getCurrentUserUid())
                                                .addValueEventListener(vel);
                                        // Marks the user online under the user id that the chat
                                        // list and the attendee screens read.
                                        new FirebaseUserOnlineRepository(activity).saveUserOnline(user.getId(), new IRepositoryResponse() {
                                            @Override
                                            public void onResponse(Object response, int action) {
                                            }

                                            @Override
                                            public void onError(String error) {
                                            }
                                        });
                                    }
                                    if (chatLogginCallBack != null)
                                        chatLogginCallBack.onChatLoggedOK(activity);
                                }
                            }
                        });

            }
        } else {
            FirebaseManager.getInstance().SignAnonymouslyWithOutUser();
        }
    }


    /**
     * Prefers the client uuid on the current user and falls back to the value stored in
     * preferences when there is no current user or its uuid is null.
     */
    public String getClientUuid(Context context) {
        User mCurrentUser = StaticResources.getCurrentUser();
        if (mCurrentUser == null)
            return Preferences.getString("clientUuid", "", context);
        if (mCurrentUser.getClientUuid() == null)
            return Preferences.getString("clientUuid", "", context);
        return mCurrentUser.getClientUuid();

    }

    /**
     * Returns an empty string rather than null when nobody is signed in, so callers can build
     * paths and topic names without a null check.
     */
    public String getCurrentUserUid() {
        if (FirebaseAuth.getInstance().getCurrentUser() == null)
            return "";
        return FirebaseAuth.getInstance().getCurrentUser().getUid();
    }

    public FirebaseUser getFirebaseCurrentUser() {
        return FirebaseAuth.getInstance().getCurrentUser();
    }

    public String getFirebaseInstanceToken() {
        return FirebaseInstanceId.getInstance().getToken();
    }

    public DatabaseReference getFirebaseReference() {
        return FirebaseDatabase.getInstance().getReference();
    }

    /**
     * Builds a two-level child path under the database root; for example,
     * getFirebaseReference("users", uid) points at users/uid.
     */
    public DatabaseReference getFirebaseReference(String Reference, String child) {
        return getInstance().getFirebaseReference().child(Reference).child(child);
    }


    /**
     * Puts the smaller id first so both participants get the same room id: ("12", "7") and ("7",
     * "12") both give "7-12", and equal ids such as ("5", "5") give "5-5". Both arguments must
     * parse as int, otherwise Integer.parseInt throws NumberFormatException.
     */
    public String getRoomId(String clientUuid, String otherUserId) {


        // The ids are compared as numbers, not text, so "7" comes before "12" even though it would
        // sort after it as a string.
        if (Integer.parseInt(clientUuid) < Integer.parseInt(otherUserId)) {
            return clientUuid + "-" + otherUserId;
        } else {
            return otherUserId + "-" + clientUuid;
        }
    }

    /**
     * Behaves the same as SignOut; both end the current Firebase session.
     */
    public void signOut() {
        FirebaseAuth.getInstance().signOut();
    }

    /**
     * Passes a null callback, so no chat notification follows a sign-in started here.
     */
    public void signToFirebaseIfNeeded(Context context) {
        if (getFirebaseCurrentUser() == null) {
            SignToFirebase(context, null);
        }
    }
}
