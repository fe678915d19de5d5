/*
 * A reply notification arrived for the moment page.
 */
package com.daltavia.ui.message.bean.v2.event

class EventReplyNotificationMsg
