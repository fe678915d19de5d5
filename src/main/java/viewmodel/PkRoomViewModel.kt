/*
 * The PK room's view model under the name the room-PK tool uses.
 */
package viewmodel

typealias PkRoomViewModel = PkLiveViewModel
