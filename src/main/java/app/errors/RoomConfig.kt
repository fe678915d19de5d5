/*
 * The room kinds under the name the RTC data source compares live modes with: the same enum as RoomMode.
 */
package app.errors

typealias RoomConfig = RoomMode
