/*
 * Holds a success flag and an optional ApiResult; by default it means failure with no result.
 */
package app.chat.message

import com.daltavia.model.net.ApiResult

data class ApiResultBean(
    var success: Boolean = false,
    var apiResult: ApiResult? = null
)
