/*
 * The youth (teen) mode state from the server: is_youth_open tells whether it is on.
 */
package com.daltavia.ui.teen_mode.bean

import java.io.Serializable

class WelvoMexInfo : Serializable {
    var is_youth_open: Boolean = false

    override fun toString(): String = "WelvoMexInfo(is_youth_open=$is_youth_open)"
}
