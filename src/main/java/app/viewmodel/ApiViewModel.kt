/*
 * Base for view models whose errorHandler passes an ApiException's result into resultLiveData
 * through sm and ignores every other Throwable.
 */
package app.viewmodel

import androidx.lifecycle.sz_2
import com.daltavia.model.net.ApiResult

abstract class ApiViewModel {

    var resultLiveData: sz_2<ApiResult>? = sz_2()

    var errorHandler: (Throwable) -> Unit = {
        if (it is ApiException) {
            val result = it.apiResult
            resultLiveData?.sm(result)
        }
    }

    companion object
}
