/* Stand-in for the AMap map SDK (not served by the registries reached here): only what the app's map fragment calls; no map engine runs. */
package com.amap.api.col.mapview;

import android.content.Context;
import android.net.Uri;
import java.util.HashMap;
import java.util.Map;

/** One web request of the map page: its URI and headers, with the user agent added. */
public final class HttpRequestInfo {
    private Uri uri;
    public final Map<String, String> headers = new HashMap<>();
    private final String userAgent;

    public HttpRequestInfo(Uri uri, Map<String, String> headers, Context context, String userAgent) {
        this.uri = uri;
        if (headers != null) this.headers.putAll(headers);
        this.userAgent = userAgent;
    }

    public void initialize() { if (userAgent != null) headers.put("User-Agent", userAgent); }
    public Uri getUri() { return uri; }
    /** Map pages ask for their data over http; it is fetched over https. */
    public void updateUri() { if ("http".equals(uri.getScheme())) uri = uri.buildUpon().scheme("https").build(); }
}
