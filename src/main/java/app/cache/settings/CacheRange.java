/*
 * Mutable holder for a start and end integer pair plus an optional label.
 */
package app.cache.settings;

public final class CacheRange {
    public int end;
    public String label;
    public int start;

    public CacheRange(int start, int end) {
        this.start = start;
        this.end = end;
    }

    public CacheRange() {
    }

}
