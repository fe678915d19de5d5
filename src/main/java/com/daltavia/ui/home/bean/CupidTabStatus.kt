/*
 * Server answer of GET v3/cupids/tab_recommend_status: "1" when the cupid tab has something new.
 */
package com.daltavia.ui.home.bean

import java.io.Serializable

class CupidTabStatus : Serializable {
    var status: String? = null
}
