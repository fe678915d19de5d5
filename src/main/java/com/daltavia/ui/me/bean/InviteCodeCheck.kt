/*
 * The server's answer to an invite-code check: whether the code belongs to a member who may invite.
 */
package com.daltavia.ui.me.bean

class InviteCodeCheck {
    var is_valid: Boolean = false
}
