/*
 * The storage configuration in force; StorageManager.initialize replaces it before the stores are
 * opened.
 */
package Vb

import storageconfig.StorageConfig

object StorageSettings {

    @Volatile
    private var current = StorageConfig()

    @JvmStatic
    fun config(): StorageConfig = current

    @JvmStatic
    fun update(config: StorageConfig) {
        current = config
    }
}
