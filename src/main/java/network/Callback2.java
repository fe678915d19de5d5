/*
 * A Retrofit callback whose methods take the Call2 / Response2 wrappers: enqueue a Retrofit call
 * with it and the answer arrives in onResponse(Call2, Response2) or onFailure(Call2, Throwable).
 */
package network;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public interface Callback2<T> extends Callback<T> {
    void onResponse(Call2<T> call, Response2<T> response);

    void onFailure(Call2<T> call, Throwable t);

    @Override
    default void onResponse(Call<T> call, Response<T> response) {
        onResponse(new Call2<>(call), new Response2<>(response));
    }

    @Override
    default void onFailure(Call<T> call, Throwable t) {
        onFailure(new Call2<>(call), t);
    }
}
