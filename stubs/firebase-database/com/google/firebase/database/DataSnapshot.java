// Stand-in for Firebase Realtime Database (com.google.firebase:firebase-database): a small working
// replacement written for this project, used because the package registry does not serve the library.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Immutable copy of the data at a location (children in query order). */
public class DataSnapshot {
    private final DatabaseReference ref;
    private final Object node;

    DataSnapshot(DatabaseReference ref, Object node) {
        this.ref = ref;
        this.node = node;
    }

    /** String, Long, Double, Boolean, HashMap, ArrayList (integer-keyed maps) or null. */
    public Object getValue() {
        return Mapper.toPlain(node);
    }

    /** Maps the data onto valueType (bean setters or fields, extra keys ignored). */
    @SuppressWarnings("unchecked")
    public <T> T getValue(Class<T> valueType) {
        // Conversion failures throw a plain RuntimeException here; the library throws
        // DatabaseException.
        return (T) Mapper.convert(node, valueType);
    }

    public boolean exists() {
        return node != null;
    }

    public DataSnapshot child(String path) {
        return new DataSnapshot(ref.child(path), Store.get(node, Store.split(path)));
    }

    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (node instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) node).entrySet()) {
                children.add(new DataSnapshot(ref.child((String) e.getKey()), e.getValue()));
            }
        }
        return children;
    }

    public long getChildrenCount() {
        return node instanceof Map ? ((Map<?, ?>) node).size() : 0;
    }

    public String getKey() {
        return ref.getKey();
    }

    public DatabaseReference getRef() {
        return ref;
    }

    @Override
    public String toString() {
        return "DataSnapshot { key = " + getKey() + ", value = " + getValue() + " }";
    }
}
