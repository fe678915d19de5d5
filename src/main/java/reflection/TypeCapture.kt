/*
 * Captures a generic type for the Injection classes (`TypeCapture<T>() {}.getType()`); it is
 * Gson's TypeToken, as TypeToken is.
 */
package reflection

import com.google.gson.reflect.TypeToken

typealias TypeCapture<T> = com.google.gson.reflect.TypeToken<T>
