// Stand-in for Firebase Realtime Database (com.google.firebase:firebase-database): a small working
// replacement written for this project, used because the package registry does not serve the library.
package com.google.firebase.database;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Member;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Converts app values to the stored form (objects through public getters and public fields) and
 * stored data back to app types (objects through public setters or fields; unknown keys ignored).
 * Members marked @Exclude are skipped.
 */
final class Mapper {
    private static final Map<Class<?>, Map<String, Member>> READERS = new ConcurrentHashMap<>();
    private static final Map<Class<?>, Map<String, Member>> WRITERS = new ConcurrentHashMap<>();

    private Mapper() {
    }

    /** App value to stored node: Long/Double/String/Boolean or a TreeMap; null for nothing. */
    static Object toTree(Object value, long now) {
        if (value == null || value instanceof String || value instanceof Boolean) return value;
        if (value instanceof Number) {
            Number n = (Number) value;
            // Short, Byte, BigDecimal and other Number types are stored as a long here, so a
            // BigDecimal of 2.7 becomes 2, while Firebase rejects any number that is not an int,
            // long, float or double.
            if (!(n instanceof Double || n instanceof Float)) return n.longValue();
            double d = n.doubleValue();
            return d == Math.rint(d) && Math.abs(d) < 9.0E18 ? (Object) (long) d : (Object) d;
        }
        // Firebase throws for a Character and asks for a String; this stub stores it as a
        // one-character string.
        if (value instanceof Character) return value.toString();
        TreeMap<String, Object> out = new TreeMap<>(Store.KEYS);
        if (value instanceof Map) {
            Map<?, ?> map = (Map<?, ?>) value;
            if (map.size() == 1 && "timestamp".equals(map.get(".sv"))) return now; // ServerValue.TIMESTAMP
            // String.valueOf accepts keys of any type, while Firebase rejects maps whose keys are
            // not Strings.
            for (Map.Entry<?, ?> e : map.entrySet()) put(out, String.valueOf(e.getKey()), e.getValue(), now);
        } else if (value instanceof Collection) {
            int i = 0;
            // Any Collection, a Set included, is stored as a map keyed 0, 1, 2 in iteration order;
            // Firebase accepts only Lists.
            for (Object item : (Collection<?>) value) put(out, String.valueOf(i++), item, now);
        } else {
            for (Map.Entry<String, Member> e : readers(value.getClass()).entrySet()) {
                put(out, e.getKey(), read(e.getValue(), value), now);
            }
        }
        return out.isEmpty() ? null : out;
    }

    private static void put(Map<String, Object> out, String key, Object value, long now) {
        Object node = toTree(value, now);
        if (node != null) out.put(key, node);
    }

    /** Stored node to the getValue() form: HashMap, or ArrayList for mostly dense integer keys. */
    static Object toPlain(Object node) {
        if (!(node instanceof Map)) return node;
        Map<?, ?> map = (Map<?, ?>) node;
        boolean list = true;
        int max = -1;
        for (Object key : map.keySet()) {
            int i = index((String) key);
            list &= i >= 0;
            max = Math.max(max, i);
        }
        if (list && max < 2 * map.size()) {
            ArrayList<Object> out = new ArrayList<>(Collections.nCopies(max + 1, null));
            for (Map.Entry<?, ?> e : map.entrySet()) out.set(index((String) e.getKey()), toPlain(e.getValue()));
            return out;
        }
        HashMap<String, Object> out = new HashMap<>();
        for (Map.Entry<?, ?> e : map.entrySet()) out.put((String) e.getKey(), toPlain(e.getValue()));
        return out;
    }

    private static int index(String key) {
        try {
            int i = Integer.parseInt(key);
            return i >= 0 && String.valueOf(i).equals(key) ? i : -1;
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /** Stored node to the given type (scalars, Map, List, or a class with a no-argument constructor). */
    @SuppressWarnings("unchecked")
    static Object convert(Object node, Type type) {
        Class<?> raw = raw(type);
        if (node == null) return null;
        if (raw == Object.class) return toPlain(node);
        if (!(node instanceof Map)) return scalar(node, raw);
        Map<?, ?> map = (Map<?, ?>) node;
        if (Map.class.isAssignableFrom(raw)) {
            Map<String, Object> out = raw.isAssignableFrom(HashMap.class) ? new HashMap<>() : (Map<String, Object>) instantiate(raw);
            for (Map.Entry<?, ?> e : map.entrySet()) out.put((String) e.getKey(), convert(e.getValue(), typeArg(type, 1)));
            return out;
        }
        if (Collection.class.isAssignableFrom(raw)) {
            Collection<Object> out = raw.isAssignableFrom(ArrayList.class) ? new ArrayList<>() : (Collection<Object>) instantiate(raw);
            for (Object item : map.values()) out.add(convert(item, typeArg(type, 0)));
            return out;
        }
        if (raw.isPrimitive() || raw == String.class || Number.class.isAssignableFrom(raw) || raw == Boolean.class) {
            throw new RuntimeException("Can't convert a map to " + raw.getName());
        }
        Object bean = instantiate(raw);
        Map<String, Member> writers = writers(raw);
        for (Map.Entry<?, ?> e : map.entrySet()) {
            Member m = writers.get(e.getKey());
            if (m == null) continue; // extra property
            Type t = m instanceof Method ? ((Method) m).getGenericParameterTypes()[0] : ((Field) m).getGenericType();
            write(m, bean, convert(e.getValue(), t));
        }
        return bean;
    }

    private static Object scalar(Object v, Class<?> raw) {
        if (raw.isInstance(v)) return v;
        // A stored number or boolean becomes its text here, and on the next line any text other
        // than true, ignoring case, becomes false (a stored 1 gives false); Firebase throws in
        // both cases.
        if (raw == String.class) return String.valueOf(v);
        if (raw == boolean.class || raw == Boolean.class) return Boolean.valueOf(String.valueOf(v));
        // A stored String such as 12 is parsed as a number, where Firebase throws; text that is
        // not numeric makes BigDecimal throw NumberFormatException.
        Number n = v instanceof Number ? (Number) v : v instanceof String ? new BigDecimal((String) v) : null;
        if (n != null) {
            if (raw == long.class || raw == Long.class) return n.longValue();
            // intValue wraps a long outside the 32-bit range, so 2147483648 becomes -2147483648,
            // where Firebase throws.
            if (raw == int.class || raw == Integer.class) return n.intValue();
            if (raw == double.class || raw == Double.class) return n.doubleValue();
            if (raw == float.class || raw == Float.class) return n.floatValue();
            if (raw == short.class || raw == Short.class) return n.shortValue();
            if (raw == byte.class || raw == Byte.class) return n.byteValue();
        }
        throw new RuntimeException("Can't convert " + v.getClass().getName() + " to " + raw.getName());
    }

    private static Class<?> raw(Type t) {
        if (t instanceof Class) return (Class<?>) t;
        if (t instanceof ParameterizedType) return raw(((ParameterizedType) t).getRawType());
        if (t instanceof WildcardType) return raw(((WildcardType) t).getUpperBounds()[0]);
        return Object.class;
    }

    private static Type typeArg(Type t, int i) {
        return t instanceof ParameterizedType ? ((ParameterizedType) t).getActualTypeArguments()[i] : Object.class;
    }

    private static Object instantiate(Class<?> c) {
        try {
            Constructor<?> constructor = c.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(c.getName() + " needs a no-argument constructor", e);
        }
    }

    /** Property name to public getter (getX / isX) or public field. */
    private static Map<String, Member> readers(Class<?> c) {
        return READERS.computeIfAbsent(c, k -> {
            Map<String, Member> out = new HashMap<>();
            for (Field f : k.getFields()) if (usable(f)) out.put(f.getName(), f);
            for (Method m : k.getMethods()) {
                String name = m.getName();
                Class<?> r = m.getReturnType();
                int prefix = name.startsWith("get") ? 3 : name.startsWith("is") && (r == boolean.class || r == Boolean.class) ? 2 : 0;
                if (prefix > 0 && name.length() > prefix && m.getParameterCount() == 0 && r != void.class
                        && m.getDeclaringClass() != Object.class && usable(m)) {
                    out.put(decapitalize(name.substring(prefix)), m);
                }
            }
            return out;
        });
    }

    /** Property name to public setter (setX) or, failing that, a field of any visibility. */
    private static Map<String, Member> writers(Class<?> c) {
        return WRITERS.computeIfAbsent(c, k -> {
            Map<String, Member> out = new HashMap<>();
            for (Class<?> t = k; t != null && t != Object.class; t = t.getSuperclass()) {
                for (Field f : t.getDeclaredFields()) {
                    if (usable(f) && !Modifier.isFinal(f.getModifiers()) && !out.containsKey(f.getName())) {
                        f.setAccessible(true);
                        out.put(f.getName(), f);
                    }
                }
            }
            for (Method m : k.getMethods()) {
                String name = m.getName();
                if (name.startsWith("set") && name.length() > 3 && m.getParameterCount() == 1 && usable(m)) {
                    out.put(decapitalize(name.substring(3)), m);
                }
            }
            return out;
        });
    }

    private static boolean usable(Member m) {
        int mod = m.getModifiers();
        boolean excluded = ((java.lang.reflect.AccessibleObject) m).isAnnotationPresent(Exclude.class);
        return !Modifier.isStatic(mod) && !Modifier.isTransient(mod) && !m.isSynthetic() && !excluded
                && !(m instanceof Method && ((Method) m).isBridge());
    }

    private static String decapitalize(String s) {
        return Character.toLowerCase(s.charAt(0)) + s.substring(1);
    }

    private static Object read(Member m, Object target) {
        try {
            return m instanceof Method ? ((Method) m).invoke(target) : ((Field) m).get(target);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Can't read " + m.getName() + " of " + target.getClass().getName(), e);
        }
    }

    private static void write(Member m, Object target, Object value) {
        try {
            if (m instanceof Method) ((Method) m).invoke(target, value);
            else ((Field) m).set(target, value);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Can't set " + m.getName() + " of " + target.getClass().getName(), e);
        }
    }
}
