/*
 * The live room's logger under the name the room chat's medal builder uses: livelog.LiveLog.
 */
package log

typealias LiveLog = livelog.LiveLog
