/*
 * A request whose reply is the ResponseBaseBean envelope {code, error, data}; the type argument
 * names only the payload (data). await runs the request off the main thread and gives the
 * envelope's code, payload and error, or null when the request itself failed.
 */
package network

import com.obrovan.core.common.api.ResponseBaseBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Call
import java.io.IOException

class ApiCall2<T>(private val call: Call<ResponseBaseBean<T>>) {

    /**
     * showErrorToast is the caller's wish to be told of a failure; a failure gives null either
     * way.
     */
    suspend fun await(showErrorToast: Boolean = true): ApiResponse<T>? = withContext(Dispatchers.IO) {
        try {
            val response = call.execute()
            val envelope = response.body()
            if (response.isSuccessful && envelope != null) {
                ApiResponse(envelope.code, envelope.data, envelope.error)
            } else {
                ApiResponse<T>(response.code(), null, response.message(), response.errorBody()?.string())
            }
        } catch (e: IOException) {
            null
        }
    }

    /** The same request as [await], under the name the room repositories use. */
    suspend fun awaitResponse(showError: Boolean = true): ApiResponse<T>? = await(showError)

    /** The same request as [await]; handleError is the caller's wish to be told of a failure (handleCode is not used here). */
    suspend fun await(handleCode: Boolean = true, handleError: Boolean): ApiResponse<T>? = await(handleError)

    /** The same request as [await] without an error toast; null when the request failed. */
    suspend fun awaitOrNull(): ApiResponse<T>? = await(false)

    /** The same request as [await], under the name the open-live repository uses. */
    suspend fun call(showError: Boolean = true): ApiResponse<T>? = await(showError)

    /** The same request as [await]; callers name it execute (showLoading is not used here), the chat's call check with showLoadFailMsg. */
    suspend fun execute(showErrorToast: Boolean = true, showLoading: Boolean = false, showLoadFailMsg: Boolean = showErrorToast): ApiResponse<T>? =
        await(showErrorToast && showLoadFailMsg)

    /** The same request as [await], under the parameter name the recommend repository uses. */
    suspend fun execute(showError: Boolean): ApiResponse<T>? = await(showError)
}
