/*
 * Declares suspend calls that load home content, plus series or video details by their id.
 */
package content.repo

import tvshows.result.MatchNewResult
import tvshows.result.SeriesListResult
import tvshows.result.WatchResult

/**
 * 内容仓库接口
 * 定义了获取首页内容和系列详情的方法
 */
interface ContentRepository {
    suspend fun getHomeContent(): MatchNewResult
    suspend fun getSeriesDetail(seriesId: String): SeriesListResult
    suspend fun getVideoDetail(videoId: String): WatchResult
}
