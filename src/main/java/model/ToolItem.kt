/*
 * One tool entry of a room's tool list: its icon, title and the type handed back when tapped.
 */
package model

data class ToolItem(val iconRes: Int, val title: String, val type: Int)
