/*
 * Captures a generic type for injection (the Injection classes write `object : s<T>() {}.type`);
 * it is Gson's TypeToken.
 */
package j8

typealias s<T> = com.google.gson.reflect.TypeToken<T>
