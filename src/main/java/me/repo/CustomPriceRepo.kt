/*
 * Contract for sending a chosen custom price, given as a type and an index.
 */
package me.repo

import com.obrovan.core.common.api.ApiResult

interface CustomPriceRepo {

    suspend fun uploadCustomPrice(type: Int, index: Int) : ApiResult?

}
