/*
 * Captures a generic type for the Injection classes (`TypeCapture<T>() {}.getType()`); it is
 * Gson's TypeToken, as j8.s is.
 */
package reflection

typealias TypeCapture<T> = com.google.gson.reflect.TypeToken<T>
