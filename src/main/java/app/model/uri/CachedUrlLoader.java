package app.model.uri;

import lru.CacheStore;

import option.Option;
import option.Options;

import app.compass.wrapper.DuaCategoryClickListener;

import app.events.cache.GlideUrl;
import app.events.cache.LoadData;
import app.events.cache.ModelCacheStore;
import app.events.cache.ModelLoader;
import app.events.cache.PooledKey;

import com.bumptech.glide.load.data.HttpUrlFetcher;

import java.util.ArrayDeque;

/**
 * Reuses one GlideUrl instance per equal URL when a model cache is present, then fetches it over
 * HTTP.
 */
public final class CachedUrlLoader implements ModelLoader {
    public static final Option TIMEOUT = Option.memory(2500, "com.bumptech.glide.load.model.stream.HttpGlideUrlLoader.Timeout");
    public final DuaCategoryClickListener modelCache;

    public CachedUrlLoader(DuaCategoryClickListener modelCache) {
        this.modelCache = modelCache;
    }

    @Override
    public boolean handles(Object url) {
        // Accepts every model, so buildLoadData casts to GlideUrl without checking.
        return true;
    }

    @Override
    public LoadData buildLoadData(Object object, int width, int height, Options options) {
        GlideUrl model = (GlideUrl) object;
        GlideUrl fetchedUrl = model;

        if (this.modelCache != null) {
            // Create a PooledKey from the URL
            PooledKey pooledKey = PooledKey.obtain(model);

            // Look up the URL in the cache
            CacheStore cache = (ModelCacheStore) this.modelCache.cache;
            Object cachedEntry = cache.get(pooledKey);

            // Return the pooled key to the pool
            ArrayDeque pool = PooledKey.POOL;
            // Pool access locks the deque itself; the key was only needed for the get above.
            synchronized (pool) {
                pool.offer(pooledKey);
            }

            GlideUrl cachedUrl = (GlideUrl) cachedEntry;
            // On a miss a second key is obtained, since the first is back in the pool and could be
            // handed out again while the cache still held it.
            if (cachedUrl == null) {
                // If the URL wasn't in the cache, add it and set it as the url to fetch with
                pooledKey = PooledKey.obtain(model);
                cache.put(pooledKey, model);
            } else {
                // If the URL was in the cache, use it instead of creating a new one
                fetchedUrl = cachedUrl;
            }
        }

        int timeout = (Integer) options.get(TIMEOUT);

        return new LoadData(fetchedUrl, new HttpUrlFetcher(fetchedUrl, timeout));
    }
}
