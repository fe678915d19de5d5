/*
 * Wraps a RealAppDatabase as a DataStore and exposes it through the public database property.
 */
package app.data

import com.obrovan.data.message.db.RealAppDatabase

class DatabaseStore(val database: RealAppDatabase): DataStore {
}
