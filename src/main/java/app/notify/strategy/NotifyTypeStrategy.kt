/*
 * Plain notification for a live-related push type (a member or room going live); the tap opens the app.
 */
package app.notify.strategy

import notify.dispatch.NotifyEnum

class NotifyTypeStrategy(notifyEnum: NotifyEnum) : BaseNotifyStrategy(notifyEnum)
