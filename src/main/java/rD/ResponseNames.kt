/*
 * The Retrofit calls and replies under the short member names the love-video room code uses:
 * se() = isSuccessful, s() = body, sa() = HTTP code, sf() = HTTP message, sbc(cb) = enqueue.
 */
package rD

fun <T> sad<T>.se(): Boolean = isSuccessful

fun <T> sad<T>.s(): T? = body()

fun <T> sad<T>.sa(): Int = code()

fun <T> sad<T>.sf(): String = message()

fun <T> sa_2<T>.sbc(callback: sc_2<T>) = enqueue(callback)

/** A call declared with a nullable body type, answered to a callback of the plain type. */
@Suppress("UNCHECKED_CAST")
@JvmName("sbcNullableBody")
fun <T : Any> sa_2<T?>.sbc(callback: sc_2<T>) = (this as sa_2<T>).enqueue(callback)

/** A call sent with a callback that may be missing: without one the answer is dropped. */
@JvmName("sbcOptional")
fun <T> sa_2<T>.sbc(callback: sc_2<T>?) = enqueue(callback ?: object : sc_2<T> {
    override fun onResponse(call: sa_2<T>, response: retrofit2.Response<T>) {}
    override fun onFailure(call: sa_2<T>, t: Throwable) {}
})
