package com.peltarix.cache.lru;

/**
 * Least-recently-used cache of a fixed number of entries, handed on to the platform's LruCache.
 */
public class LruCache<K, V> extends android.util.LruCache<K, V> {

    public LruCache(int maxSize) {
        super(maxSize);
    }
}
