/*
 * Implements the content repository by forwarding each suspend call straight to the TV-shows data
 * source, with no caching or mapping.
 */
package content.repo

import tvshows.datasource.TvShowsDataSource
import tvshows.result.MatchNewResult
import tvshows.result.SeriesListResult
import tvshows.result.WatchResult

/**
 * 内容仓库的默认实现类
 * @param dataSource 数据源
 */
class DefaultContentRepository(
    private val dataSource: TvShowsDataSource
) : ContentRepository {
    override suspend fun getHomeContent(): MatchNewResult =
        dataSource.getWatchNew()

    /**
     * The series id is passed through unchanged, and the result is the data source's series list.
     */
    override suspend fun getSeriesDetail(seriesId: String): SeriesListResult =
        dataSource.getSeriesList(seriesId)

    override suspend fun getVideoDetail(videoId: String): WatchResult =
        dataSource.getWatch(videoId)
}
