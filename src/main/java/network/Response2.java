/*
 * The HTTP answer a Callback2 gets: the Retrofit response it wraps, read the same way.
 */
package network;

import okhttp3.ResponseBody;
import retrofit2.Response;

public final class Response2<T> {
    private final Response<T> response;

    public Response2(Response<T> response) {
        this.response = response;
    }

    public boolean isSuccessful() {
        return response.isSuccessful();
    }

    public T body() {
        return response.body();
    }

    /** The answer's payload (the same as body). */
    public T getData() {
        return response.body();
    }

    public int code() {
        return response.code();
    }

    public ResponseBody errorBody() {
        return response.errorBody();
    }

    public Response<T> raw() {
        return response;
    }
}
