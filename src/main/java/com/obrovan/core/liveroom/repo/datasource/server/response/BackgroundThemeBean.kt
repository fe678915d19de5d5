/*
 * Background theme of a party room: its picture and the effect animation played over it.
 */
package com.obrovan.core.liveroom.repo.datasource.server.response

import java.io.Serializable

class BackgroundThemeBean : Serializable {
    var id: String? = null
    var bgUrl: String? = null
    var effectUrl: String? = null
    /** The static frame picture shown when there is no effect. */
    var png_url: String? = null
}
