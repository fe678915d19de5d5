/*
 * A remote user's registered info as the engine reports it: uid and user account.
 */
package app.rtc.model

data class ComeFromUtil(val uid: Int, val userAccount: String?)
