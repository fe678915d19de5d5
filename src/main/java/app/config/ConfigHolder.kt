/*
 * Exposes ExpressFavorApi as a property that asks NetworkManager for the FULL-client service on
 * every read.
 */
package app.config

import app.network3.NetworkManager
import expression.favor.repo.ExpressFavorApi

object ConfigHolder {

    val config: ExpressFavorApi
        get() = NetworkManager.getService(NetworkManager.ClientType.FULL, ExpressFavorApi::class.java)


}
