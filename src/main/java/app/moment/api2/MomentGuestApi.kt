/*
 * Retrofit interface for a paged GET of guest moments, filtered by sex and by category, which
 * defaults to subject.
 */
package app.moment.api2

import com.daltavia.feature.moment.common.bean.RecommendMoment
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.GET
import retrofit2.http.Query

interface MomentGuestApi {
    @GET("/v3/moments/guest_list")
    fun getMomentList(@Query("category") category: String = "subject", @Query("sex") sex: Int, @Query("page") page: Int): Observable<RecommendMoment>
}
