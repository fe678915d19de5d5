/*
 * Payload of the live-room reply to handle_invite; the callers read only the envelope's code and error.
 */
package com.obrovan.data.live.datasource.server.response

class InviteResponse
