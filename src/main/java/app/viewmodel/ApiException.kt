/*
 * Wraps an ApiResult in a Throwable so it can reach ApiViewModel.errorHandler.
 */
package app.viewmodel

import com.daltavia.model.net.ApiResult

class ApiException(val apiResult: ApiResult) : Throwable()
