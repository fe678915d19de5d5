/*
 * The outcome of signing one HTTP request: the request to send (signed, or the original), whether
 * it was signed, the request data the signature was computed over and the signer's answer.
 */
package app.sign2

import app.sign.SignResponse
import com.obrovan.sign.internal.RealSignRequest
import okhttp3.Request

class SignResult(
    private val request: Request,
    private val signed: Boolean,
    private val realSignRequest: RealSignRequest?,
    private val response: SignResponse? = null
) {
    fun isSigned(): Boolean = signed

    fun request(): Request = request

    fun getRealSignRequest(): RealSignRequest? = realSignRequest

    fun getResponse(): SignResponse? = response
}
