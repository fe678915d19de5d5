/*
 * One episode of a drama series: number, text, id, name, rose price, whether the free limit is
 * reached, and the series cover.
 */
package tvshows.result

class SeriesListItemModel {
    var count: Int = 0
    var desc: String? = null
    var id: String? = null
    var name: String? = null
    var price: Int = 0
    var reachLimit: Boolean = false
    var imageUrl: String? = null
}
