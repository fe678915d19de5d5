/*
 * Abstracts storing and reading integer values by string key, with a caller-supplied fallback.
 */
package app.storage

interface IntPreferenceStore {
    fun putInt(key: String, value: Int)
    fun getInt(key: String, defaultValue: Int): Int
}
