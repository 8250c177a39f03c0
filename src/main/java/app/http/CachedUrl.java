/*
 * Mutable holder pairing a URL, stored as Object, with a size and an expiry timestamp.
 */
package app.http;

import java.net.URL;

public final class CachedUrl {
    public long expiresAt;
    public Object url;
    public int size;

    public CachedUrl() {
    }

    public CachedUrl(int size, URL url, long expiresAt) {
        this.size = size;
        this.url = url;
        this.expiresAt = expiresAt;
    }

}
