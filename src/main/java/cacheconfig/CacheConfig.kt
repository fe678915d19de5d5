/*
 * Settings of the file cache (filecache.CacheHolder): the store scopes that StorageManager opens
 * for it when the cache is set up.
 */
package cacheconfig

import Wb.StoreScopes

class CacheConfig {

    var factories: StoreScopes = object : StoreScopes {
        override fun primaryScope(): String = "daltavia"
        override fun secondaryScope(): String = "daltavia_not_clear"
    }
}
