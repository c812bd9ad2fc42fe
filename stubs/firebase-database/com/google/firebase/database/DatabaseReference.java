// Stand-in for Firebase Realtime Database (com.google.firebase:firebase-database): a small working
// replacement written for this project, used because the package registry does not serve the library.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** A location in the in-memory tree; writes apply at once and return already completed Tasks. */
public class DatabaseReference extends Query {

    public interface CompletionListener {
        void onComplete(DatabaseError error, DatabaseReference ref);
    }

    DatabaseReference(List<String> path) {
        super(Collections.unmodifiableList(path), null, null, 0);
    }

    /** Accepts slash-separated paths; empty segments are ignored. */
    public DatabaseReference child(String pathString) {
        // Unlike the library, segments containing '.', '#', '$', '[' or ']' are accepted here.
        List<String> p = new ArrayList<>(path);
        p.addAll(Store.split(pathString));
        return new DatabaseReference(p);
    }

    /** A child with a new unique key; keys sort in creation order. Nothing is written. */
    public DatabaseReference push() {
        return child(Store.pushKey());
    }

    public String getKey() {
        return path.isEmpty() ? null : path.get(path.size() - 1);
    }

    @Override
    public DatabaseReference getRef() {
        return this;
    }

    /** null removes the location. */
    public Task<Void> setValue(Object value) {
        Store.write(Collections.singletonMap(path, value));
        return Tasks.forResult(null);
    }

    /** Writes each (slash-path relative to this location) entry in one step. */
    public Task<Void> updateChildren(Map<String, Object> update) {
        Map<List<String>, Object> writes = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : update.entrySet()) writes.put(child(e.getKey()).path, e.getValue());
        Store.write(writes);
        return Tasks.forResult(null);
    }

    public Task<Void> removeValue() {
        return setValue(null);
    }

    public void removeValue(final CompletionListener listener) {
        setValue(null);
        Store.post(() -> listener.onComplete(null, this));
    }

    /** Runs the handler at once on the current value; onComplete is posted to the main thread. */
    public void runTransaction(final Transaction.Handler handler) {
        DatabaseError error = null;
        boolean committed = false;
        Object current;
        synchronized (Store.LOCK) {
            try {
                // Runs the handler once; the library may call it repeatedly, first with a cached
                // or null value.
                Transaction.Result result = handler.doTransaction(new MutableData(Store.copy(Store.get(path))));
                if (result != null) {
                    Store.writeTree(Collections.singletonMap(path, result.data.node));
                    committed = true;
                }
            } catch (RuntimeException e) {
                error = new DatabaseError(String.valueOf(e.getMessage()));
            }
            current = Store.copy(Store.get(path));
        }
        final DatabaseError err = error;
        final boolean done = committed;
        final DataSnapshot snapshot = new DataSnapshot(this, current);
        Store.post(() -> handler.onComplete(err, done, snapshot));
    }

    @Override
    public String toString() {
        return "/" + String.join("/", path);
    }
}
