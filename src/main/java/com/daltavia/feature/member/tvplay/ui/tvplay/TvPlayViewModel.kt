/*
 * The me tab's TV play (drama) entry: a tap asks the drama API for the member's next episode
 * (v3/drama/match/new) and hands the pick, or null when the call fails, to the screen through
 * matchResultFlow; the screen opens the player or the drama web page. The player screen
 * (TVPlayActivity) loads a series' episodes (v3/drama/series_list/new, seriesFlow) and the
 * episode it plays (v3/drama/watch/new, watchFlow).
 */
package com.daltavia.feature.member.tvplay.ui.tvplay

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.network3.NetworkManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import match.MatchNewResult
import tvshows.result.SeriesListResult
import tvshows.result.WatchResult
import tvshows.datasource.TvShowsApi
import tvshows.datasource.TvShowsDataSource
import tvshows.datasource.TvShowsDataSourceImpl

class TvPlayViewModel : ViewModel() {

    private val dataSource: TvShowsDataSource by lazy {
        TvShowsDataSourceImpl(NetworkManager.createService(TvShowsApi::class.java))
    }

    private val matchResult = MutableSharedFlow<MatchNewResult?>(extraBufferCapacity = 1)

    fun matchResultFlow(): Flow<MatchNewResult?> = matchResult

    /** The same flow under the name other me tab variants collect it by. */
    fun getTvPlayFlow(): Flow<MatchNewResult?> = matchResult

    fun onTvPlayClick() {
        viewModelScope.launch {
            val drama = try {
                dataSource.getWatchNew()
            } catch (e: Exception) {
                null
            }
            matchResult.emit(
                drama?.let {
                    MatchNewResult(it.success, it.name, it.updateCount, it.videoCount, it.videoId, it.seriesId)
                }
            )
        }
    }

    private val series = MutableStateFlow<SeriesListResult?>(null)
    private val watch = MutableStateFlow<WatchResult?>(null)

    /** The series the player shows, once loaded. */
    val seriesFlow: StateFlow<SeriesListResult?> = series

    /** The episode asked for last: its video, or why it can't play. */
    val watchFlow: StateFlow<WatchResult?> = watch

    fun loadSeries(seriesId: String) {
        viewModelScope.launch {
            series.value = try {
                dataSource.getSeriesList(seriesId)
            } catch (e: Exception) {
                null
            }
        }
    }

    fun watch(videoId: String) {
        viewModelScope.launch {
            watch.value = try {
                dataSource.getWatch(videoId)
            } catch (e: Exception) {
                null
            }
        }
    }
}
