/*
 * The request a Callback2 is told about: the Retrofit call it wraps.
 */
package network;

import retrofit2.Call;

public final class Call2<T> {
    private final Call<T> call;

    public Call2(Call<T> call) {
        this.call = call;
    }

    public Call<T> raw() {
        return call;
    }
}
