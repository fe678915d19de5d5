/*
 * Holds which page the member looks at, for services that report it.
 */
package pagestate

class PageStateService {
    class DataStore {
        var currentPage: String? = null
            private set

        fun setCurrentPage(page: String?) {
            currentPage = page
        }
    }

    val dataStore = DataStore()

    fun updateDataStore(block: DataStore.() -> Unit) {
        dataStore.block()
    }
}
