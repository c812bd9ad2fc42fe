// Stand-in for Firebase Realtime Database (com.google.firebase:firebase-database): a small working
// replacement written for this project, used because the package registry does not serve the library.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** A location plus optional ordering (by key or by a child path), startAt and limitToLast. */
public class Query {
    static final String BY_KEY = "$key"; // '$' can never appear in a real key

    final List<String> path;
    final String orderBy;   // null: default key order
    final Double startAt;   // null: no lower bound
    final int limitToLast;  // 0: no limit

    Query(List<String> path, String orderBy, Double startAt, int limitToLast) {
        this.path = path;
        this.orderBy = orderBy;
        this.startAt = startAt;
        this.limitToLast = limitToLast;
    }

    public Query orderByChild(String childPath) {
        // A second orderBy call replaces the first here; the library throws when orderBy calls are
        // combined.
        return new Query(path, childPath, startAt, limitToLast);
    }

    public Query orderByKey() {
        return new Query(path, BY_KEY, startAt, limitToLast);
    }

    public Query startAt(double value) {
        return new Query(path, orderBy, value, limitToLast);
    }

    public Query limitToLast(int limit) {
        // Calling this again replaces the limit here; the library throws when a limit is already
        // set.
        if (limit <= 0) throw new IllegalArgumentException("limit must be a positive integer");
        return new Query(path, orderBy, startAt, limit);
    }

    public DatabaseReference getRef() {
        return new DatabaseReference(path);
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        Store.listen(this, listener, true);
        return listener;
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        Store.listen(this, listener, false);
    }

    /** From a plain reference this removes the listener from every query at the same location. */
    public void removeEventListener(ValueEventListener listener) {
        Store.unlisten(this, listener);
    }

    boolean isDefault() {
        return orderBy == null && startAt == null && limitToLast == 0;
    }

    String spec() {
        return orderBy + "|" + startAt + "|" + limitToLast;
    }

    /** Applies ordering and filters to a (copied) node; children come back in query order. */
    Object apply(Object node) {
        if (!(node instanceof Map) || isDefault()) return node;
        @SuppressWarnings("unchecked")
        List<Map.Entry<String, Object>> entries = new ArrayList<>(((Map<String, Object>) node).entrySet());
        if (orderBy != null && !BY_KEY.equals(orderBy)) {
            entries.sort((a, b) -> {
                int c = Store.compareValues(orderValue(a), orderValue(b));
                return c != 0 ? c : Store.KEYS.compare(a.getKey(), b.getKey());
            });
        }
        LinkedHashMap<String, Object> out = new LinkedHashMap<>();
        int from = 0;
        if (startAt != null) entries.removeIf(e -> Store.compareValues(orderValue(e), startAt) < 0);
        if (limitToLast > 0) from = Math.max(0, entries.size() - limitToLast);
        for (Map.Entry<String, Object> e : entries.subList(from, entries.size())) out.put(e.getKey(), e.getValue());
        return out.isEmpty() ? null : out;
    }

    private Object orderValue(Map.Entry<String, Object> e) {
        if (orderBy == null || BY_KEY.equals(orderBy)) return e.getKey();
        return Store.get(e.getValue(), Store.split(orderBy));
    }
}
