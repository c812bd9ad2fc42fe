// Stand-in for Firebase Realtime Database (com.google.firebase:firebase-database): a small working
// replacement written for this project, used because the package registry does not serve the library.
package com.google.firebase.database.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Documentation-only nullness marker. */
@Retention(RetentionPolicy.CLASS)
@Target({ElementType.PARAMETER, ElementType.METHOD, ElementType.FIELD, ElementType.LOCAL_VARIABLE})
public @interface NotNull {
}
