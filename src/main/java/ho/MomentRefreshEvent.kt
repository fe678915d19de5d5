/*
 * Tells moment lists to refresh: action names what changed ("createNomalMoment" after a new moment,
 * "deleteMoment" after a delete); refreshNow asks a list to reload at once.
 */
package ho

class MomentRefreshEvent(val refreshNow: Boolean = false, val action: String? = null)
