/*
 * Reads a stored beauty model: the JSON under "<key>beauty_effect_params" in the store set by
 * setStorage (the primary store when none is set), as ProcessorTracker.migrateModel writes it.
 */
package cache

import Yb.KeyValueEditor
import com.obrovan.base.camera.processor.beauty.BeautyModel
import json.JsonUtils
import storage.StorageManager

object BeautyModelCache {
    private var storage: KeyValueEditor? = null

    fun setStorage(store: KeyValueEditor?) {
        storage = store
    }

    /** The model stored for [key]; null when none is stored or it does not parse. */
    fun load(key: String): BeautyModel? =
        JsonUtils.fromJson((storage ?: StorageManager.getPrimaryStore()).getString("${key}beauty_effect_params"), BeautyModel::class.java)
}
