/*
 * Header row data of the recommended moment feed: how many reply notifications are unread.
 */
package com.daltavia.business.moment.bean

class ReplyNotificationTip(val count: Int)
