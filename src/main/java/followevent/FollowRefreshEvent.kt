/*
 * EventBus event: the follow list changed on the server (IM broadcast FOLLOW_REFRESH); follow
 * buttons and lists reload.
 */
package followevent

class FollowRefreshEvent
