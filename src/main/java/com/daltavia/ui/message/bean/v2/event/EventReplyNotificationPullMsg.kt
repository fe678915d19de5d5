/*
 * Asks the moment page to pull its reply notifications.
 */
package com.daltavia.ui.message.bean.v2.event

class EventReplyNotificationPullMsg
