/*
 * Extends MutableLiveData with a value counter, so an observer can skip the value that already
 * existed when it registered.
 */
package com.daltavia.utils

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import logger.Logger2

open class VersionedLiveData<T>() : MutableLiveData<T>() {

    @Volatile
    private var version: Int = -1

    override fun setValue(value: T) {
        super.setValue(value)
        // The counter is incremented after super.setValue, so during the first value's dispatch it
        // still reads -1 and that value is delivered.
        version++
    }

    fun getVersion() : Int {
        return version
    }

    fun observeNonSticky(owner: LifecycleOwner, observer: Observer<in T>) {
        val registeredVersion = version
        super.observe(owner, object: VersionedObserver<T>() {
            override fun onChanged(t: T) {
                Logger2.i(LogTagUtils.getTag(), "${hashCode()},mLastVersion:${this@VersionedLiveData.getVersion()},version:${getVersion()}")
                // 注册前已有值时，跳过首次回调（非粘性）
                if (registeredVersion <= -1 || this@VersionedLiveData.getVersion() != registeredVersion || getVersion() != -1) {
                    observer.onChanged(t)
                }
                setVersion(getVersion() + 1)
            }
        })
    }

    open fun observeWithSticky(sticky: Boolean, owner: LifecycleOwner, observer: Observer<in T>) {
        if (!sticky) {
            observeNonSticky(owner, observer)
        } else {
            super.observe(owner, observer)
        }
    }
}
