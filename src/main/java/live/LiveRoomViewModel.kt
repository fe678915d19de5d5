/*
 * Key of the member-creation flow in ActivityStack: NewUIBaseInfoActivity registers under it.
 */
package live

object LiveRoomViewModel
