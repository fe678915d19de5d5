/*
 * Event (EventBus): call this function of the room's web page with this data.
 */
package com.obrovan.core.liveroom.repo.bean

class LiveLoadH5FunBean(val functionName: String, val data: String)
