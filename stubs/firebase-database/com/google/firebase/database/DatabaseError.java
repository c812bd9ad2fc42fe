// Stand-in for Firebase Realtime Database (com.google.firebase:firebase-database): a small working
// replacement written for this project, used because the package registry does not serve the library.
package com.google.firebase.database;

/** Error handed to callbacks; this stand-in only produces it when a transaction handler throws. */
public class DatabaseError {
    /**
     * Carries no error code, unlike the library's getCode().
     */
    private final String message;

    DatabaseError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "DatabaseError: " + message;
    }
}
