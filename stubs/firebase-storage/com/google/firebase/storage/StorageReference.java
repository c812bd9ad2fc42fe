// Stand-in for Firebase Storage (com.google.firebase:firebase-storage): a small working replacement
// written for this project, used because the package registry does not serve the library.
package com.google.firebase.storage;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/** A slash-separated object path; the object is the file at that path under FirebaseStorage's dir. */
public class StorageReference {
    private final String path;

    StorageReference(String path) {
        this.path = path;
    }

    public StorageReference child(String pathString) {
        StringBuilder p = new StringBuilder(path);
        for (String s : pathString.split("/")) {
            if (s.isEmpty() || s.equals(".") || s.equals("..")) continue;
            p.append(p.length() == 0 ? "" : "/").append(s);
        }
        return new StorageReference(p.toString());
    }

    /** Writes the bytes at once; the returned task is already complete. */
    public UploadTask putBytes(byte[] bytes) {
        // Written synchronously on the calling thread, unlike Firebase Storage, which uploads in
        // the background.
        File file = file();
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
            return new UploadTask(Tasks.forResult(new UploadTask.TaskSnapshot()));
        } catch (IOException e) {
            return new UploadTask(Tasks.<UploadTask.TaskSnapshot>forException(e));
        }
    }

    /** A file: Uri of the stored object, or a failed task when nothing was stored there. */
    public Task<Uri> getDownloadUrl() {
        // Firebase gives an https download URL; this gives a file: Uri that works only on this
        // device.
        File file = file();
        if (!file.isFile()) return Tasks.forException(new FileNotFoundException("Object does not exist at location: " + path));
        return Tasks.forResult(Uri.fromFile(file));
    }

    private File file() {
        return new File(FirebaseStorage.rootDir(), path);
    }

    @Override
    public String toString() {
        return "gs://local/" + path;
    }
}
