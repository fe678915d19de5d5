/*
 * A web page asks the room to open the dialog for sending a gift to oneself; data is the page's
 * JSON as it came.
 */
package com.daltavia.ui.live.business.quadelio.bean

class SendSelfGiftDialogEvent(val data: String)
