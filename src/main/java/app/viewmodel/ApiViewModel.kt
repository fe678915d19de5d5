/*
 * Base for view models whose errorHandler passes an ApiException's result into resultLiveData
 * through postValue and ignores every other Throwable.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import com.daltavia.model.net.ApiResult

abstract class ApiViewModel {

    var resultLiveData: MutableLiveData<ApiResult>? = MutableLiveData()

    var errorHandler: (Throwable) -> Unit = {
        if (it is ApiException) {
            resultLiveData?.postValue(it.apiResult)
        }
    }

    companion object
}
