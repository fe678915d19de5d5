/*
 * Payload of the live-room reply to v3/video_rooms_new/ktv/token (the KTV channel token); the callers read only the envelope's code and error.
 */
package com.obrovan.data.live.datasource.server.response

class KtvConfigResp
