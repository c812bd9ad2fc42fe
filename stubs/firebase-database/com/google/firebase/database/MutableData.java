// Stand-in for Firebase Realtime Database (com.google.firebase:firebase-database): a small working
// replacement written for this project, used because the package registry does not serve the library.
package com.google.firebase.database;

/** The value a transaction handler reads and replaces. */
public class MutableData {
    Object node;

    MutableData(Object node) {
        this.node = node;
    }

    public Object getValue() {
        return Mapper.toPlain(node);
    }

    @SuppressWarnings("unchecked")
    public <T> T getValue(Class<T> valueType) {
        return (T) Mapper.convert(node, valueType);
    }

    public void setValue(Object value) {
        node = Mapper.toTree(value, System.currentTimeMillis());
    }
}
