/*
 * One photo of a member's album: its image address.
 */
package com.daltavia.ui.me.bean

import java.io.Serializable

class Photo(var url: String? = null) : Serializable
