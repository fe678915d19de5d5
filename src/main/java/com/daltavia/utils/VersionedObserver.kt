/*
 * Holds a per-observer counter, starting at -1, that VersionedLiveData reads and advances after
 * each callback.
 */
package com.daltavia.utils

import androidx.lifecycle.Observer

abstract class VersionedObserver<T>() : Observer<T> {
    private var version: Int = -1

    fun getVersion() = version
    fun setVersion(value: Int) { version = value }
}
