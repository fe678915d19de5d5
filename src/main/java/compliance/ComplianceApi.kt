/*
 * Retrofit service of the member compliance marks (the identity tag shown on a member's profile).
 */
package compliance

import com.daltavia.ui.member_detail.model.ComplianceInfo
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface ComplianceApi {
    @GET("v3/members/compliance_info")
    fun fetchComplianceInfo(@Query("member_id") targetId: String): Call<ComplianceInfo>
}
