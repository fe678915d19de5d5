/*
 * Posted when a chat message's button asks the room to open an H5 page.
 */
package com.obrovan.core.liveroom.ui.chat.event

class EventOpenH5Url(val url: String?)
