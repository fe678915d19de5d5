/*
 * Which home tab the search bar sits on: the home tab or the live (ode to joy) tab.
 */
package search

enum class SearchTabType(val value: String) {
    TAB_HOME("home"),
    TAB_ODE_TO_JOY("ode_to_joy")
}
