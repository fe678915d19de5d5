/* Stand-in for the AMap map SDK (not served by the registries reached here): only what the app's map fragment calls; no map engine runs. */
package com.amap.api.col.mapview;

import java.io.IOException;
import java.net.CacheRequest;
import java.net.CacheResponse;
import java.net.ResponseCache;
import java.net.URI;
import java.net.URLConnection;
import java.util.List;
import java.util.Map;

/** Hands HTTP caching to the cache that was installed before it. */
public final class CachingResponseCache extends ResponseCache {
    private final ResponseCache delegate;

    public CachingResponseCache(ResponseCache delegate) { this.delegate = delegate; }

    @Override public CacheResponse get(URI uri, String method, Map<String, List<String>> headers) throws IOException {
        return delegate == null ? null : delegate.get(uri, method, headers);
    }

    @Override public CacheRequest put(URI uri, URLConnection connection) throws IOException {
        return delegate == null ? null : delegate.put(uri, connection);
    }
}
