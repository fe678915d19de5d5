/*
 * Base for view models whose errorHandler passes an ApiException's result into resultLiveData
 * through sm and ignores every other Throwable.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import com.daltavia.model.net.ApiResult

abstract class ApiViewModel {

    var resultLiveData: MutableLiveData<ApiResult>? = MutableLiveData()

    var errorHandler: (Throwable) -> Unit = {
        if (it is ApiException) {
            val result = it.apiResult
            resultLiveData?.postValue(result)
        }
    }

    companion object
}
