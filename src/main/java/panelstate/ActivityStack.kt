/*
 * How the gift panel's tab and recommended-gift groups were chosen for the selected members: Filtered
 * for one member (tabs that need several members dropped), Visible for several.
 */
package panelstate

enum class ActivityStack { Filtered, Visible }
