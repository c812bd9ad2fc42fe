// Stand-in for Firebase Realtime Database (com.google.firebase:firebase-database): a small working
// replacement written for this project, used because the package registry does not serve the library.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.TreeMap;

/**
 * The process-wide data (nested TreeMaps with String, Long, Double and Boolean leaves; empty maps are
 * never kept) and the value listeners registered on it.
 */
final class Store {
    static final Object LOCK = new Object();

    /** Key order: keys that are 32-bit integers first (numerically), then the others as strings. */
    static final Comparator<String> KEYS = (a, b) -> {
        Integer x = asInt(a), y = asInt(b);
        if (x != null && y != null) return Integer.compare(x, y);
        if (x != null || y != null) return x != null ? -1 : 1;
        return a.compareTo(b);
    };

    private static final String PUSH_CHARS = "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz";
    private static final Random RANDOM = new SecureRandom();
    private static final int[] lastRandom = new int[12];
    private static long lastPushTime;

    /**
     * The whole tree lives only in this process's memory: nothing is sent to a server, saved to
     * disk or shared with other devices, unlike Firebase, so the data is gone when the process
     * ends.
     */
    private static Object root;
    private static final List<Registration> registrations = new ArrayList<>();

    private static final class Registration {
        final Query query;
        final ValueEventListener listener;
        volatile boolean active = true;
        Object last;

        Registration(Query query, ValueEventListener listener) {
            this.query = query;
            this.listener = listener;
        }
    }

    private Store() {
    }

    static List<String> split(String path) {
        List<String> out = new ArrayList<>();
        for (String s : path.split("/")) if (!s.isEmpty()) out.add(s);
        return out;
    }

    /** Live node at path; callers hold LOCK and copy before handing it out. */
    static Object get(List<String> path) {
        return get(root, path);
    }

    static Object get(Object node, List<String> path) {
        for (String key : path) {
            if (!(node instanceof Map)) return null;
            node = ((Map<?, ?>) node).get(key);
        }
        return node;
    }

    static Object copy(Object node) {
        if (!(node instanceof Map)) return node;
        TreeMap<String, Object> out = new TreeMap<>(KEYS);
        for (Map.Entry<?, ?> e : ((Map<?, ?>) node).entrySet()) out.put((String) e.getKey(), copy(e.getValue()));
        return out;
    }

    /** Writes app values at the given paths; ServerValue.TIMESTAMP becomes this write's time. */
    static void write(Map<List<String>, Object> values) {
        long now = System.currentTimeMillis();
        Map<List<String>, Object> trees = new LinkedHashMap<>();
        for (Map.Entry<List<String>, Object> e : values.entrySet()) {
            trees.put(e.getKey(), Mapper.toTree(e.getValue(), now));
        }
        writeTree(trees);
    }

    /** Writes already converted nodes (null removes), then notifies listeners whose data changed. */
    static void writeTree(Map<List<String>, Object> trees) {
        synchronized (LOCK) {
            for (Map.Entry<List<String>, Object> e : trees.entrySet()) root = put(root, e.getKey(), 0, e.getValue());
            for (Registration r : new ArrayList<>(registrations)) {
                if (!touches(r.query.path, trees.keySet())) continue;
                Object value = evaluate(r.query);
                if (!Objects.equals(value, r.last)) {
                    r.last = value;
                    deliver(r, value);
                }
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static Object put(Object node, List<String> path, int i, Object value) {
        if (i == path.size()) return value;
        if (value == null && !(node instanceof Map)) return node;
        Map<String, Object> map = node instanceof Map ? (Map<String, Object>) node : new TreeMap<>(KEYS);
        Object child = put(map.get(path.get(i)), path, i + 1, value);
        if (child == null) map.remove(path.get(i));
        else map.put(path.get(i), child);
        return map.isEmpty() ? null : map;
    }

    private static boolean touches(List<String> listened, Collection<List<String>> written) {
        for (List<String> w : written) {
            int n = Math.min(w.size(), listened.size());
            if (w.subList(0, n).equals(listened.subList(0, n))) return true;
        }
        return false;
    }

    private static Object evaluate(Query query) {
        return query.apply(copy(get(query.path)));
    }

    /** Delivers the current data now (posted), and later changes too when keep is set. */
    static void listen(Query query, ValueEventListener listener, boolean keep) {
        Registration r = new Registration(query, listener);
        synchronized (LOCK) {
            r.last = evaluate(query);
            if (keep) registrations.add(r);
            deliver(r, r.last);
        }
    }

    static void unlisten(Query query, ValueEventListener listener) {
        synchronized (LOCK) {
            for (Iterator<Registration> it = registrations.iterator(); it.hasNext(); ) {
                Registration r = it.next();
                if (r.listener == listener && r.query.path.equals(query.path)
                        && (query.isDefault() || r.query.spec().equals(query.spec()))) {
                    r.active = false;
                    it.remove();
                }
            }
        }
    }

    private static void deliver(final Registration r, Object value) {
        final DataSnapshot snapshot = new DataSnapshot(r.query.getRef(), value);
        post(() -> {
            if (r.active) r.listener.onDataChange(snapshot);
        });
    }

    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /** 8 characters of creation time then 12 random ones, counted up within one millisecond. */
    static synchronized String pushKey() {
        long now = System.currentTimeMillis();
        if (now > lastPushTime) {
            lastPushTime = now;
            for (int i = 0; i < 12; i++) lastRandom[i] = RANDOM.nextInt(64);
        } else {
            now = lastPushTime;
            int i = 11;
            while (i >= 0 && lastRandom[i] == 63) lastRandom[i--] = 0;
            if (i >= 0) lastRandom[i]++;
        }
        char[] key = new char[20];
        for (int i = 7; i >= 0; i--) {
            key[i] = PUSH_CHARS.charAt((int) (now % 64));
            now /= 64;
        }
        for (int i = 0; i < 12; i++) key[8 + i] = PUSH_CHARS.charAt(lastRandom[i]);
        return new String(key);
    }

    /** Order used by orderByChild: null, false, true, numbers, strings, then maps. */
    static int compareValues(Object a, Object b) {
        int c = Integer.compare(rank(a), rank(b));
        if (c != 0) return c;
        if (a instanceof Boolean) return Boolean.compare((Boolean) a, (Boolean) b);
        if (a instanceof Number) return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        if (a instanceof String) return ((String) a).compareTo((String) b);
        return 0;
    }

    private static int rank(Object v) {
        return v == null ? 0 : v instanceof Boolean ? 1 : v instanceof Number ? 2 : v instanceof String ? 3 : 4;
    }

    private static Integer asInt(String s) {
        if (s.isEmpty() || s.length() > 11) return null;
        char c = s.charAt(0);
        if (c != '-' && (c < '0' || c > '9')) return null;
        try {
            int v = Integer.parseInt(s);
            return String.valueOf(v).equals(s) ? v : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
