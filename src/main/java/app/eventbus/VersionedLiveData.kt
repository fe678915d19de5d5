/*
 * MutableLiveData that counts setValue calls in version, starting at -1 so the first value gives
 * 0; post hands a value over from any thread.
 */
package app.eventbus

import androidx.lifecycle.MutableLiveData

open class VersionedLiveData<T>: MutableLiveData<T>() {
    @Volatile
    var version: Int = -1
    override fun setValue(value: T) {
        super.setValue(value)
        version++
    }

    fun post(value: T) = postValue(value)
}
