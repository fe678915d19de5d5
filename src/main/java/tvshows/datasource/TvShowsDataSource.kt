/*
 * Suspend contract for drama lookups: a new match, a series' episode list and one video's watch
 * data, each returned as a result object.
 */
package tvshows.datasource

import tvshows.result.MatchNewResult
import tvshows.result.SeriesListResult
import tvshows.result.WatchResult

/**
 * @Title: TvShowsDataSource
 * @Description: drama短剧
 */
interface TvShowsDataSource {
    suspend fun getWatchNew(): MatchNewResult
    suspend fun getSeriesList(seriesId: String): SeriesListResult
    suspend fun getWatch(videoId: String): WatchResult
}
