/*
 * LRU cache of thumbnail bitmaps keyed by integer image id, bounded by maxSize.
 */
package com.brarelix.cache;

import android.graphics.Bitmap;

import com.peltarix.cache.lru.LruCache;

public class ThumbnailCache extends LruCache<Integer, Bitmap> {

	public ThumbnailCache(int maxSize) {
		super(maxSize);
	}
}
