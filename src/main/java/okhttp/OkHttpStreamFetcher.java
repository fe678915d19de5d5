/*
 * Fetches an image URL's bytes with OkHttp as an InputStream. loadData builds the request from the
 * URL and its headers, stores the callback and enqueues the call with this object as the OkHttp
 * callback. onResponse or onFailure then passes a stream or an exception to that callback. cleanup
 * closes what the response opened and drops the callback.
 */
package okhttp;


import android.util.Log;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.HttpException;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.util.ContentLengthInputStream;
import com.bumptech.glide.util.Preconditions;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class OkHttpStreamFetcher implements DataFetcher<InputStream>, Callback {
    public final Call.Factory callFactory;
    public final GlideUrl glideUrl;
    public InputStream stream;
    public ResponseBody responseBody;
    /**
     * Volatile so that cancel, which may run on another thread, sees the call that loadData
     * assigned; it stays null until loadData runs.
     */
    public volatile Call call;
    public DataFetcher.DataCallback<? super InputStream> callback;

    public OkHttpStreamFetcher(Call.Factory okHttpClient, GlideUrl glideUrl) {
        this.callFactory = okHttpClient;
        this.glideUrl = glideUrl;
    }

    @Override
    public void cancel() {
        // Copied to a local so that the null check and cancel act on the same reference even if
        // call is reassigned between them.
        Call localCall = call;
        if (localCall != null) {
            localCall.cancel();
        }
    }

    @Override
    public void onFailure(Call call, IOException e) {
        Log.isLoggable("OkHttpFetcher", Log.DEBUG);

        // callback is assigned in loadData and cleared in cleanup, so this relies on loadData
        // having run and cleanup not yet.
        callback.onLoadFailed(e);
    }

    @Override
    public void onResponse(Call call, Response response) {
        // Kept in a field so that cleanup can close the body whether the response succeeded or
        // not.
        responseBody = response.body();
        // isSuccessful means a 2xx code; for example, a 404 takes the else branch with its message
        // and code.
        if (response.isSuccessful()) {
            long contentLength = Preconditions.checkNotNull(responseBody).contentLength();
            // Wraps the body stream with the declared length, which OkHttp reports as -1 when it
            // is unknown.
            stream = ContentLengthInputStream.obtain(responseBody.byteStream(), contentLength);
            callback.onDataReady(stream);
        } else {
            callback.onLoadFailed(new HttpException(response.message(), response.code()));
        }
    }

    @Override
    public Class<InputStream> getDataClass() {
        return InputStream.class;
    }

    @Override
    public void cleanup() {
        // The stream is closed before the body, and an IOException from close is swallowed so that
        // the body is still closed.
        try {
            if (stream != null) {
                stream.close();
            }
        } catch (IOException e) {
            // Ignored.
        }

        if (responseBody != null) {
            responseBody.close();
        }

        callback = null;
    }

    @Override
    public DataSource getDataSource() {
        return DataSource.REMOTE;
    }

    @Override
    public void loadData(Priority priority, DataFetcher.DataCallback<? super InputStream> callback) {
        Request.Builder requestBuilder = new Request.Builder().url(glideUrl.toStringUrl());

        // addHeader appends, so repeated header names from the GlideUrl are all sent rather than
        // replaced.
        for (Map.Entry<String, String> headerEntry : glideUrl.getHeaders().entrySet()) {
            String key = headerEntry.getKey();
            requestBuilder.addHeader(key, headerEntry.getValue());
        }

        Request request = requestBuilder.build();
        // Set before enqueue, because the response callbacks can fire as soon as the call is
        // queued.
        this.callback = callback;
        call = callFactory.newCall(request);
        // Runs asynchronously and reports back through this object's onResponse or onFailure.
        call.enqueue(this);
    }
}
