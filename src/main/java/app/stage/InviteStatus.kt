/*
 * An audience member's state in the seat-invite list (the audience_members answer's status): the
 * host can invite them (0) or has invited them already (1); buttonTxt is the row button's text.
 */
package app.stage

import com.google.gson.annotations.SerializedName

enum class InviteStatus(private val text: String) {
    @SerializedName("0")
    INVITE("邀请"),

    @SerializedName("1")
    INVITED("已邀请");

    fun buttonTxt(): String = text
}
