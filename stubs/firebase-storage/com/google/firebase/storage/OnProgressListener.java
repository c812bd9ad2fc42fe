// Stand-in for Firebase Storage (com.google.firebase:firebase-storage): a small working replacement
// written for this project, used because the package registry does not serve the library.
package com.google.firebase.storage;

/** Told about upload progress on the main thread. */
public interface OnProgressListener<ProgressT> {
    void onProgress(ProgressT snapshot);
}
