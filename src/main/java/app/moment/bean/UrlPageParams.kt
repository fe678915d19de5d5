/*
 * A BaseHost that carries nullable state, url, position and key values, which default to empty
 * strings and -1.
 */
package app.moment.bean

import base.BaseHost

class UrlPageParams(val state: String? = "", val url: String? = "", val position: Int? = -1, val key: String? = "") : BaseHost()
