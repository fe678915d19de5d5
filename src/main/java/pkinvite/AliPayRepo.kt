/*
 * Listener of the PK / link-up invite list: a tap on a row's invite button hands the member id and
 * the invite type (0 PK, 1 link-up) to the dialog that sends the invite.
 */
package pkinvite

interface AliPayRepo {
    fun onInvite(memberId: String?, inviteType: Int)
}
