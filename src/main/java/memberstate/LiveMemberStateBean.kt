/*
 * What a live room's member card shows for the viewer and the target (LiveMemberCardViewModel works
 * it out from the seats, the presenter and the room's manager ids): memberStatus 0 self, 1 the
 * presenter or a manager viewing another, 2 neither; memberState 0 no mic switch, 1 mic on, 2 mic
 * off; gagStatus 0 no gag switch, 1 gagged, 2 not gagged; addFriendInsideMore 0 none, 1 set as
 * manager, 2 cancel manager (the presenter's more menu, by whether the target is a manager); and the card's button switches.
 */
package memberstate

data class LiveMemberStateBean(
    val memberStatus: Int,
    val memberState: Int,
    val showMicSlide: Boolean,
    val gagStatus: Int,
    val addFriendInsideMore: Int,
    val showMicBtn: Boolean,
    val showMicInviteBtn: Boolean,
    val showFreeAddBtn: Boolean,
    val sendOrFreeAddBtnStatus: Boolean,
    val showSendCardBtn: Boolean
)
