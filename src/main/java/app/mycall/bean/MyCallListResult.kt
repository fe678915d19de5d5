/*
 * A chat's greeting groups: how many there are and each one to pick from.
 */
package app.mycall.bean

data class MyCallListResult(val totalCount: Int, val list: List<MyCallPopState>)
