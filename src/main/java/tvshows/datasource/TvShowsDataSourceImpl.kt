/*
 * Adapts the Retrofit drama calls to the suspend data-source contract: each method awaits its
 * ApiCall2 and copies the body bean into a fresh result object. A null response or body never
 * throws here; every field falls back to null, 0 or false instead.
 */
package tvshows.datasource

import tvshows.result.MatchNewResult
import tvshows.result.SeriesListItemModel
import tvshows.result.SeriesListResult
import tvshows.result.WatchResult
import tvshows.result.WatchVideo

/**
 * @Title: TvShowsDataSourceImpl
 * @Description: drama短剧
 */
class TvShowsDataSourceImpl(
    private val dataSource: TvShowsApi
) : TvShowsDataSource {
    override suspend fun getWatchNew(): MatchNewResult {
        // If the awaited response is null, code becomes 0 and success false below, so callers
        // should check success rather than code.
        val apiResponse = dataSource.getMatchNew().await(true)

        val bean = apiResponse?.body()
        return MatchNewResult().apply {
            code = apiResponse?.code() ?: 0
            success = apiResponse?.isSuccess() == true
            seriesId = bean?.series_id

            videoId = bean?.video_id
            name = bean?.name
            // Missing counts default to 0, so a failed call reads like a series with no episodes
            // unless success is checked.
            updateCount = bean?.update_count ?: 0

            videoCount = bean?.video_count ?: 0
        }
    }

    override suspend fun getSeriesList(seriesId: String): SeriesListResult {
        val apiResponse = dataSource.getSeriesList(seriesId).await(true)

        val bean = apiResponse?.body()

        // The list is always assigned, so it is empty rather than null when the body or its list
        // is missing.
        val modelList = arrayListOf<SeriesListItemModel>()

        return SeriesListResult().apply {
            // Unlike the other two methods, no HTTP code is copied into this result.
            this.success = apiResponse?.isSuccess() == true

            imageUrl = bean?.image_url

            name = bean?.name

            videoCount = bean?.video_count ?: 0

            updatedCount = bean?.updated_count ?: 0


            bean?.list?.forEach {
                val series = SeriesListItemModel()
                series.count = it.count
                series.desc = it.desc
                series.id = it.id
                series.name = it.name
                series.price = it.price
                series.reachLimit = it.reach_limit
                // Each item takes the series-level image_url from the parent bean.
                series.imageUrl = bean.image_url
                modelList.add(series)
            }

            this.list = modelList

        }
    }

    override suspend fun getWatch(videoId: String): WatchResult {
        val apiResponse = dataSource.getWatch(videoId).await(true)
        val bean = apiResponse?.body()
        return WatchResult().apply {
            code = apiResponse?.code() ?: 0
            success = apiResponse?.isSuccess() == true
            message = apiResponse?.message()
            // A WatchVideo is always attached, even on failure, with null frame and url and
            // roseCount 0 when the body is missing.
            video = WatchVideo().also {
                it.frame = bean?.video_frame
                it.url = bean?.video_url
                it.roseCount = bean?.rose_count ?: 0
            }
        }
    }


}
