/*
 * Intercepts WebView resource loads and answers them from local storage or the network. Both
 * shouldInterceptRequest overloads drop null and blob URLs and pass the rest to interceptUrl.
 * interceptUrl sends plain http URLs to handleHttpRequest and serves every other scheme only from
 * the DiskCache's local lookup. For http, a previously saved response is returned at once while a
 * background task refetches and re-saves it. On a miss, local assets are tried, then a blocking
 * network fetch whose result fetchAndSave stores. Returning null lets the WebView load the
 * resource itself.
 */
package com.amap.api.col.mapview;

import android.content.Context;
import android.net.Uri;
import android.net.http.HttpResponseCache;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.File;
import java.io.IOException;
import java.net.ResponseCache;
import java.util.Map;

public final class CacheWebViewClient extends WebViewClient {
    public final Context context;
    /**
     * Created here and handed to diskCache through setAssetStore, so both share one store; also
     * exposed through getAssetStore.
     */
    public final AssetStore assetStore;
    /**
     * When false, both intercept overloads return null. It is read once in the constructor, so
     * changing it later neither creates nor removes the caches.
     */
    public boolean cacheEnabled = true;
    /**
     * Resolved on the first http request and reused for every later one.
     */
    public String userAgent = null;
    /**
     * Wraps whatever ResponseCache was the process default right after the platform cache was
     * installed, then becomes the default itself; stays null if install threw IOException.
     */
    public CachingResponseCache httpResponseCache;
    /**
     * Null when caching was off at construction; the intercept paths check it before each use.
     */
    public DiskCache diskCache;

    public CacheWebViewClient(Context context) {
        this.context = context;
        this.assetStore = new AssetStore(context);
        if (cacheEnabled) {
            // 安装响应缓存
            File cacheDir = new File(context.getCacheDir(), "amap_http_cache");
            try {
                // 100 * 1024 * 1024 = 104,857,600 bytes, computed in int without overflow before
                // widening to long.
                final long MAX_CACHE_SIZE = 100 * 1024 * 1024; // 100MB
                HttpResponseCache.install(cacheDir, MAX_CACHE_SIZE);
                // 对自定义的缓存进行安装
                ResponseCache previousCache = ResponseCache.getDefault();
                // Order matters: install must run first so getDefault returns the platform cache
                // that the wrapper receives.
                httpResponseCache = new CachingResponseCache(previousCache);
                ResponseCache.setDefault(httpResponseCache);
            } catch (IOException e) {
                DebugLogger.log(111, "HTTP response cache installation failed:".concat(String.valueOf(e)));
            }
            // 初始化磁盘缓存
            File assetCacheDir = new File(context.getCacheDir(), "amap_disk_cache");
            // Kept in its own directory beside the HTTP cache, under the same app cache root.
            diskCache = new DiskCache(context, assetCacheDir);
            diskCache.setAssetStore(assetStore);
        }
    }

    /**
     * Passes every argument unchanged to diskCache.preload, so diskCache must be non-null, meaning
     * caching was on at construction.
     */
    public final void loadCachedData(String url, String parse, int contentLength, MapCommon.Callback<Boolean> callback) {
        diskCache.preload(url, parse, contentLength, callback);
    }

    @Override
    public final WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        if (!cacheEnabled) {
            return null;
        }
        if (isIgnoredUrl(url)) {
            return null;
        }
        return interceptUrl(url, null);
    }

    @Override
    public final WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        if (!cacheEnabled) return null;
        String url = request.getUrl().toString();
        if (isIgnoredUrl(url)) {
            return null;
        }
        return interceptUrl(url, request.getRequestHeaders());
    }

    public final WebResourceResponse interceptUrl(String url, Map<String, String> headers) {
        try {
            final Uri uri = Uri.parse(url);
            final long startTime = System.currentTimeMillis();
            String scheme = uri.getScheme();
            // Only the exact string "http" takes the network path; https, file and any other
            // scheme are served only locally or not at all.
            if (scheme != null && scheme.equals("http")) {
                return handleHttpRequest(uri, headers);
            }
            if (MapConfig.debugEnabled) {
                DebugLogger.log(111, "start getdata " + Thread.currentThread().getName() +
                        " " + Thread.currentThread().getId() + " " + url);
            }
            // Header names are matched case-sensitively by getHeaderValue.
            String mimeType = getHeaderValue(headers, "Content-Type");
            String encoding = getHeaderValue(headers, "Content-Encoding");
            // 尝试从磁盘缓存(资源目录和文件)
            DiskCache cache = this.diskCache;
            if (cache != null) {
                // The lookup gets both the full URL and its path.
                WebResourceResponse assetResponse = cache.getLocalResponse(url, uri.getPath(), mimeType, encoding);
                if (assetResponse != null) {
                    if (MapConfig.debugEnabled) {
                        DebugLogger.log(111, "response from assets or file diskcache cost " +
                                (System.currentTimeMillis() - startTime) + " " + url);
                    }
                    return assetResponse;
                }
            }
            if (MapConfig.debugEnabled) {
                DebugLogger.log(111, "response cost " + (System.currentTimeMillis() - startTime) +
                        " response is null " + url);
            }
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Three outcomes: a saved data response is served now and refreshed in the background; else a
     * local asset or file is served with no network call; else the network is called synchronously
     * and the result is saved.
     */
    public final WebResourceResponse handleHttpRequest(Uri uri, Map<String, String> headers) {
        try {
            if (userAgent == null) {
                userAgent = DeviceInfo.getUserAgent(context);
            }
            final HttpRequestInfo requestInfo = new HttpRequestInfo(uri, headers, context, userAgent);
            // urlString, read before updateUri, is the key for cache lookups and saves; url, read
            // after it, appears only in logs.
            requestInfo.initialize();
            final long startTime = System.currentTimeMillis();
            final String urlString = requestInfo.getUri().toString();
            if (MapConfig.debugEnabled) {
                DebugLogger.log(111, "start getdata " + Thread.currentThread().getName() +
                        " " + Thread.currentThread().getId() + " " + urlString);
            }
            String mimeType = getHeaderValue(headers, "Content-Type");
            String encoding = getHeaderValue(headers, "Content-Encoding");
            // 尝试从磁盘缓存获取
            boolean updateCache = false;
            WebResourceResponse diskResponse = null;
            DiskCache cache = this.diskCache;
            if (cache != null) {
                diskResponse = cache.getCachedResponse(urlString);
                if (diskResponse != null) {
                    updateCache = true;
                    if (MapConfig.debugEnabled) {
                        DebugLogger.log(111, "response from data diskcache cost " +
                                (System.currentTimeMillis() - startTime) + " " + urlString);
                    }
                } else {
                    // A hit here returns at once, so asset and file responses never trigger a
                    // network request.
                    diskResponse = this.diskCache.getLocalResponse(urlString, requestInfo.getUri().getPath(), mimeType, encoding);
                    if (diskResponse != null) {
                        if (MapConfig.debugEnabled) {
                            DebugLogger.log(111, "response from assets or file diskcache cost " +
                                    (System.currentTimeMillis() - startTime) + " " + urlString);
                        }
                        return diskResponse;
                    }
                }
            }
            // 发起网络请求
            requestInfo.updateUri();
            final String url = requestInfo.getUri().toString();
            if (MapConfig.debugEnabled) {
                DebugLogger.log(111, "start request   " + url);
            }
            final NetworkRequest request = new NetworkRequest(context, requestInfo);
            if (updateCache) {
                // 先返回缓存数据，后台更新缓存
                TaskExecutor.getInstance().execute(new Runnable() {
                    @Override
                    public void run() {
                        fetchAndSave(request, urlString);
                        if (MapConfig.debugEnabled) {
                            DebugLogger.log(111, "response cost " +
                                    (System.currentTimeMillis() - startTime) + " url " + url);
                        }
                    }
                });
                return diskResponse;
            } else {
                // Blocks the intercepting thread until the network call finishes.
                WebResourceResponse webResourceResponse = fetchAndSave(request, urlString);
                if (null != webResourceResponse) {
                    if (MapConfig.debugEnabled) {
                        DebugLogger.log(111, "response cost " +
                                (System.currentTimeMillis() - startTime) + " url " + url);
                    }
                    return webResourceResponse;
                } else {
                    if (MapConfig.debugEnabled) {
                        DebugLogger.log(111, "response cost " +
                                (System.currentTimeMillis() - startTime) + " resResult.response is null" + url);
                    }
                }
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * A RequestException is logged and yields null; other exceptions reach the caller. On success
     * the response is saved under urlString with its mime type, encoding and cacheable flag, and
     * returned even when diskCache is null.
     */
    public final WebResourceResponse fetchAndSave(NetworkRequest request, String urlString) {
        NetworkRequest.NetworkResponse networkResponse = null;
        try {
            networkResponse = request.execute();
        } catch (RequestException e) {
            if (MapConfig.debugEnabled) {
                DebugLogger.log(111, "makeHttpRequestAndSave failed " + urlString);
            }
            e.printStackTrace();
        }
        if (networkResponse != null) {
            DiskCache cache = this.diskCache;
            if (cache != null) {
                cache.save(urlString, networkResponse.response.getMimeType(),
                        networkResponse.response.getEncoding(), networkResponse.cacheable);
            }
            return networkResponse.response;
        }
        return null;
    }

    /**
     * Linear scan with exact, case-sensitive equals, skipping null keys; the first match wins. A
     * null map or no match gives null, so {"content-type": "text/html"} with key "Content-Type"
     * returns null.
     */
    public static String getHeaderValue(Map<String, String> headers, String key) {
        if (headers == null) return null;
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            if (entry.getKey() != null && entry.getKey().equals(key)) {
                return entry.getValue();
            }
        }
        return null;
    }

    public static boolean isIgnoredUrl(String url) {
        if (url == null) {
            return true;
        }
        // A substring check, so "blob:" anywhere in the URL, such as inside a query, skips
        // interception, not only as a prefix.
        if (url.contains("blob:")) {
            return true;
        }
        return false;
    }

    public final AssetStore getAssetStore() {
        return assetStore;
    }
}
