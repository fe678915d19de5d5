/*
 * The moment topics the publish page's topic picker lists, one page at a time.
 */
package com.daltavia.business.moment.publish.api

import com.daltavia.feature.moment.common.bean.RecommendEntity
import io.reactivex.rxjava3.core.Observable
import network.ApiResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface TopicsService {
    @GET("v3/moments/topics")
    fun loadTopics(@Query("page") page: String): Observable<ApiResponse<List<RecommendEntity>>>
}
