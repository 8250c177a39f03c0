/*
 * Holds the configuration for one cache: size, entry and timeout limits, flags and free-form
 * extras, plus a primary and an optional fallback CacheTier. The memory-only, expiry, tag, region
 * and weight getters don't read local fields. Instead they call isFallbackActive each time and
 * read the chosen tier, returning fixed defaults when no primary tier exists. That check reads the
 * global CacheConfig.mode and the device SDK level, so the same instance can answer differently if
 * the mode changes. The other fields go through plain accessors with no validation.
 */
package app.cache.settings;

import android.os.Build;
import android.text.TextUtils;

import config.CacheConfig;

import java.io.Serializable;
import java.util.HashMap;

import org.json.JSONObject;

public abstract class CacheSettings implements Serializable {
    public String key;
    private String name;
    private String region;
    private CacheTier primaryTier;
    private CacheTier fallbackTier;
    private long timestamp;
    private int maxSize;
    private int maxBytes = 204800;
    private int maxEntries = 10000;
    private int maxDiskEntries = 10000;
    private String tag;
    private int timeoutMs = 10000;
    private int state = 0;
    private int cacheSize;
    private JSONObject json = new JSONObject();
    public final HashMap<String, Object> extras = new HashMap<>();
    private int mode;
    private int flags = 0;
    private int type = 0;
    private int loadMode = 0;
    private boolean compressed;
    public int version;
    public int pageCount;
    private  boolean enabled;

    /**
     * The first argument becomes the name; the public key field stays null until setKey is called.
     */
    public CacheSettings(String key, CacheTier primaryTier, CacheTier fallbackTier, int type, int loadMode) {
        this.name = key;
        this.primaryTier = primaryTier;
        this.fallbackTier = fallbackTier;
        this.type = type;
        this.loadMode = loadMode;
    }

    public float getLoadFactor() {
        // Neither tier provides a load factor.
        return -1.0F;
    }



    public int getTimeoutMs() {
        return timeoutMs;
    }

    /**
     * With no active fallback and no primary tier this reports true; otherwise it checks whether
     * the chosen tier's storageMode is 0.
     */
    public boolean isMemoryOnly() {
        return isFallbackActive() ? (fallbackTier.storageMode == 0) : primaryTier != null ? (primaryTier.storageMode == 0) : true;
    }


    public int getMaxDiskEntries() {
        return maxDiskEntries;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public int getMaxSize() {
        return maxSize;
    }

    public boolean getEnabled() {
        return enabled;
    }

    public long getExpiryTime() {
        // Like the other tier-backed getters, this returns a fixed default (0 here) when the
        // fallback is inactive and no primary tier is set.
        return isFallbackActive() ? fallbackTier.expiryTime : primaryTier != null ? primaryTier.expiryTime : 0L;
    }

    public int getMode() {
        return mode;
    }

    /**
     * Reads the pitaya_cache_size key from the JSON object rather than the cacheSize field; the
     * object starts empty, so the result is 0 until that key is present.
     */
    public int getCacheSize() {
        return json.optInt("pitaya_cache_size", 0);
    }

    public CacheTier getFallbackTier() {
        return fallbackTier;
    }

    public String getTag() {
        return isFallbackActive() ? fallbackTier.getTag() : primaryTier != null ? primaryTier.getTag() : null;
    }

    public boolean getCompressed() {
        return compressed;
    }

    /**
     * Decides which tier the delegating getters use. Example: loadMode 1, a fallback tier with a
     * non-empty region, CacheConfig.mode 0 and type 1 gives true; the same with type 0 gives
     * false, so the primary tier is used.
     */
    public boolean isFallbackActive() {
        boolean isFallbackTierConfigured = loadMode == 1 && fallbackTier != null && !TextUtils.isEmpty(fallbackTier.region);
        // In mode 2 the type is ignored, and the device must instead run API level 26 (Android O)
        // or newer.
        if (CacheConfig.mode == 2) {
            return isFallbackTierConfigured && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
        } else {
            return isFallbackTierConfigured && type == 1;
        }
    }

    public int getType() {
        return type;
    }

    public int getMaxEntries() {
        return maxEntries;
    }

    public CacheTier getPrimaryTier() {
        return primaryTier;
    }

    public String getName() {
        return name;
    }

    public int getState() {
        return state;
    }

    public String getRegion() {
        return isFallbackActive() ? fallbackTier.region : primaryTier != null ? primaryTier.region : null;
    }

    public int getWeight() {
        return isFallbackActive() ? fallbackTier.getWeight() : primaryTier != null ? primaryTier.getWeight() : 0;
    }

    public void setState(int j) {
        this.state = j;
    }

    public void setTimeoutMs(int timeoutMs) {
        this.timeoutMs = timeoutMs;
    }

    public void setKey(String key) {
        this.key = key;
    }

    /**
     * Access through getExtra and putExtra is serialized on this instance, since HashMap itself is
     * not thread-safe.
     */
    public synchronized Object getExtra(String key) {
        return extras.get(key);
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setMaxEntries(int maxEntries) {
        this.maxEntries = maxEntries;
    }

    public void setMaxDiskEntries(int maxDiskEntries) {
        this.maxDiskEntries = maxDiskEntries;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setMaxSize(int maxSize) {
        this.maxSize = maxSize;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setCompressed(boolean z) {
        this.compressed = z;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public synchronized void putExtra(String key, Object value) {
        extras.put(key, value);
    }

    public void setVersion(int v) {
        this.version = v;
    }
}
