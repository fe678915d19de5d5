/*
 * The two store ids: the primary store, cleared with the user's data, and the secondary store,
 * which is kept ("not clear").
 */
package storageconfig

import Wb.StoreScopes

data class StorageIds(val primary: String, val secondary: String) : StoreScopes {
    override fun primaryScope(): String = primary
    override fun secondaryScope(): String = secondary
}
