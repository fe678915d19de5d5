/*
 * Payload of the live-room reply to request_mic; the callers read only the envelope's code and error.
 */
package com.obrovan.data.live.datasource.server.response

class MicApplyResponse
