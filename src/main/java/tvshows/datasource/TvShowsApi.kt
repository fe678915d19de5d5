/*
 * Retrofit endpoints for drama data, each returning an ApiCall2 of a response bean that
 * TvShowsDataSourceImpl awaits and maps into result objects.
 */
package tvshows.datasource

import com.daltavia.feature.member.tvplay.repo.datasource.resp.MatchNewBean
import com.daltavia.feature.member.tvplay.repo.datasource.resp.SeriesListBean
import com.daltavia.feature.member.tvplay.repo.datasource.resp.WatchBean
import network.ApiCall2
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * @Title: TvShowsApi
 * @Description: drama短剧
 */
interface TvShowsApi {
    /**
     * series_id is sent as a URL query parameter.
     */
    @GET("v3/drama/series_list/new")
    fun getSeriesList(@Query("series_id") seriesId: String): ApiCall2<SeriesListBean>


    @GET("v3/drama/match/new")
    fun getMatchNew(): ApiCall2<MatchNewBean>


    /**
     * FormUrlEncoded is needed for the Field parameter, so video_id travels in the POST body as a
     * form field.
     */
    @FormUrlEncoded
    @POST("v3/drama/watch/new")
    fun getWatch(@Field("video_id") videoId: String): ApiCall2<WatchBean>

}
