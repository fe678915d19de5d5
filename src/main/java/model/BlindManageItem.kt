/*
 * One action of the PK room's blind-date management list: its label, an optional icon and the
 * action key the list's owner acts on.
 */
package model

data class BlindManageItem(
    val text: String?,
    val iconRes: Int? = null,
    val action: String? = null
)
