/*
 * Presenter of the search bar at the top of the home and live tabs.
 */
package search

interface HomeSearchPresenter {

    /** The search button was tapped: opens the member search page. */
    fun onSearchClick()

    /** The create button was tapped (matchmakers only): checks the limit, then opens room creation. */
    fun onCreateClick()
}
