/*
 * Immutable bundle of a URL, a J9.m handler and a name, fixed at construction.
 */
package app.http;

import java.net.URL;

public final class UrlRequest {
    public final URL url;
    public final J9.m handler;
    public final String name;

    public UrlRequest(URL url, J9.m handler, String name) {
        this.url = url;
        this.handler = handler;
        this.name = name;
    }

}
