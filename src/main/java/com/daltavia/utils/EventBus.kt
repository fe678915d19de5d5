/*
 * Named LiveData events (for example "relation_change$id"), kept by LifecycleEventBus: getOrCreate
 * gives the event of a name, creating it, getExisting only one that already stands.
 */
package com.daltavia.utils

import app.eventbus.LifecycleEventBus
import androidx.lifecycle.MutableLiveData

object EventBus {
    @JvmStatic
    fun <T> getOrCreate(key: String): MutableLiveData<T> = LifecycleEventBus.getOrCreateEvent(key)

    @JvmStatic
    fun <T> getExisting(key: String): MutableLiveData<T>? = LifecycleEventBus.getEvent(key)
}
