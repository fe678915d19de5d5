/*
 * Payload of the live-room reply to leave_room; the callers read only the envelope's code and error.
 */
package com.obrovan.data.live.datasource.server.response

class LeaveRoomResponse
