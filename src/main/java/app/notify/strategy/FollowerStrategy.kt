/*
 * Plain notification for a new follower; the tap opens the app.
 */
package app.notify.strategy

import notify.dispatch.NotifyEnum

class FollowerStrategy(notifyEnum: NotifyEnum) : BaseNotifyStrategy(notifyEnum)
