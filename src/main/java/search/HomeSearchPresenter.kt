/*
 * Presenter of the search bar at the top of the home and live tabs.
 */
package search

interface HomeSearchPresenter {

    /** The search button was tapped: opens the member search page. */
    fun onSearchClick()

    /** The create button was tapped (matchmakers only): checks the limit, then opens room creation. */
    fun onCreateClick()

    /**
     * The host's page changed: the search bar shows on the find-love page only. Returns whether it
     * shows, so the host hides its own location controls that share the bar's place.
     */
    fun handleTabChanged(isFindLove: Boolean): Boolean
}
