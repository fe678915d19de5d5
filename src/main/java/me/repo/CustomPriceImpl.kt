/*
 * Sends the chosen price through MemberApi.setMemberPrice and returns the data field of the
 * response body, or null when the call, response or body is missing or the response is
 * unsuccessful.
 */
package me.repo

import com.obrovan.core.common.api.ApiResult
import member.api.MemberApi

class CustomPriceImpl(private val mDataSource: MemberApi) : CustomPriceRepo {

    override suspend fun uploadCustomPrice(type: Int, index: Int): ApiResult? {
        val data: ApiResult? =
            mDataSource.setMemberPrice(type, index)?.await()?.takeIf { it.isSuccessful }?.body()?.data
        return data
    }

}
