/*
 * Payload of the live-room reply to operate_mic_check: alert_url, the page to show before the mic
 * operation goes ahead (none when it may go ahead at once).
 */
package com.obrovan.data.live.datasource.server.response

class MicOperateCheckResponse {
    var alert_url: String? = null
}
