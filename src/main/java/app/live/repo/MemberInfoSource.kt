/*
 * Source of the signed-in member as a room member, as the live-room container reads it.
 */
package app.live.repo

import ktv.Member2

interface MemberInfoSource {

    /** The source that holds the member; a source is its own holder unless it says otherwise. */
    fun getInstance(): MemberInfoSource = this

    fun getCurrentMember(): Member2
}
