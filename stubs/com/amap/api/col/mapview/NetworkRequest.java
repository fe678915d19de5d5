/* Stand-in for the AMap map SDK (not served by the registries reached here): only what the app's map fragment calls; no map engine runs. */
package com.amap.api.col.mapview;

import android.content.Context;
import android.webkit.WebResourceResponse;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/** Fetches one web request of the map page. */
public final class NetworkRequest {
    private final HttpRequestInfo info;

    public NetworkRequest(Context context, HttpRequestInfo info) { this.info = info; }

    public static final class NetworkResponse {
        public final WebResourceResponse response;
        public final boolean cacheable;
        public NetworkResponse(WebResourceResponse response, boolean cacheable) { this.response = response; this.cacheable = cacheable; }
    }

    public NetworkResponse execute() throws RequestException {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(info.getUri().toString()).openConnection();
            for (Map.Entry<String, String> h : info.headers.entrySet()) c.setRequestProperty(h.getKey(), h.getValue());
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = c.getInputStream()) {
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) != -1) body.write(buf, 0, n);
            }
            String type = c.getContentType() == null ? "application/octet-stream" : c.getContentType().split(";")[0];
            String cacheControl = c.getHeaderField("Cache-Control");
            boolean cacheable = cacheControl == null || !cacheControl.contains("no-store");
            WebResourceResponse response = new WebResourceResponse(type, c.getContentEncoding(), new ByteArrayInputStream(body.toByteArray()));
            return new NetworkResponse(response, cacheable);
        } catch (Exception e) {
            throw new RequestException("request failed: " + info.getUri(), e);
        }
    }
}
