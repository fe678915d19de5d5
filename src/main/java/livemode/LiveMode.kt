/*
 * A room's live mode under the name the room chat's medal builder uses (modeValue() is the
 * room's liveMode value): app.errors.RoomMode.
 */
package livemode

typealias LiveMode = app.errors.RoomMode
