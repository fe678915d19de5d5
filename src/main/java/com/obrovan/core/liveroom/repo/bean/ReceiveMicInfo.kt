/*
 * The mic a gift interaction concerns (changing mics, lucky-gift results): the mic's type and the
 * nickname of the member it is shown for.
 */
package com.obrovan.core.liveroom.repo.bean

import base.BaseModel

data class ReceiveMicInfo(
    var mic_type: String = "",
    var nickname: String = "",
    /** The member the mic is changed for, as the dialog names them. */
    var memberName: String = ""
) : BaseModel()
