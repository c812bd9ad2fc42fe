package com.jalnono.eccore.base;

import java.util.HashMap;

/**
 * HashMap that returns a fixed default value for missing keys
 * @param <K>
 * @param <V>
 */
public class CustomHashMap<K,V> extends HashMap<K,V>{

    protected V defaultValue;

    public CustomHashMap(V defaultValue) {
        super();
        this.defaultValue = defaultValue;
    }

    /**
     * A key stored with a null value returns null, not the default, because containsKey decides.
     */
    public V get(Object k) {
        return containsKey(k) ? super.get(k) : defaultValue;
    }

    @Override
    public V getOrDefault(Object key, V defaultValue) {
        // Uses the given default, not the one from the constructor.
        return containsKey(key) ? super.get(key) : defaultValue;
    }
}
