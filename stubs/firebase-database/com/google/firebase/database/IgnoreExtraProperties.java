// Stand-in for Firebase Realtime Database (com.google.firebase:firebase-database): a small working
// replacement written for this project, used because the package registry does not serve the library.
package com.google.firebase.database;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marker only: this stand-in always ignores stored keys that have no matching property. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface IgnoreExtraProperties {
}
