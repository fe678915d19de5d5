/*
 * The dot sender (a server-side counting event for an API path), under the name the chat's gift
 * piece imports: the same DotApi the rooms use.
 */
package dot

import dotapi.DotApi

object DotApiClient {
    @JvmStatic
    fun get(): DotApi = DotApi.getInstance()
}
