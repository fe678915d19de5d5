/*
 * The owner of a small team as its card shows it.
 */
package model

data class OwnerInfo(val nickName: String?, val desc: String?, val avatarUrl: String?)
