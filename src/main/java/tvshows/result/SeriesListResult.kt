/*
 * A drama series with its episodes (v3/drama/series_list/new); list is empty when none came.
 */
package tvshows.result

class SeriesListResult {
    var success: Boolean = false
    var imageUrl: String? = null
    var name: String? = null
    var videoCount: Int = 0
    var updatedCount: Int = 0
    var list: List<SeriesListItemModel> = emptyList()
}
