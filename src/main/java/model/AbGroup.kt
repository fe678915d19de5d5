/*
 * One experiment's group for this user: the experiment id and the group id the server assigned.
 */
package model

data class AbGroup(val eid: String, val gid: String)
