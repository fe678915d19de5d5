/*
 * Posted by a member's moments list when it has loaded: isEmpty true when the feed failed or holds
 * no moments, false when it shows some. The member profile subscribes.
 */
package momentevents

class MomentEvent(val isEmpty: Boolean)
