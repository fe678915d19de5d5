/*
 * A store bound to one scope. Without a backing store (before initialisation) reads give their
 * defaults and writes are dropped.
 */
package Yb

class ScopedStore(val scope: String, store: KeyValueEditor?) : KeyValueEditor by (store ?: NoStore) {

    private object NoStore : KeyValueEditor {
        override fun getString(key: String, default: String) = default
        override fun getBoolean(key: String, default: Boolean) = default
        override fun getInt(key: String, default: Int) = default
        override fun getLong(key: String, default: Long) = default
        override fun getFloat(key: String, default: Float) = default
        override fun putString(key: String, value: String?) {}
        override fun putBoolean(key: String, value: Boolean) {}
        override fun putInt(key: String, value: Int) {}
        override fun putLong(key: String, value: Long) {}
        override fun putFloat(key: String, value: Float) {}
        override fun remove(key: String) {}
    }
}
