/*
 * OkHttp event listener that, once response headers arrive, hands the response's request and this
 * listener's tag to NetworkService.reportRequest.
 */
package app.network3

import app.network.NetworkService
import okhttp3.Call
import okhttp3.EventListener
import okhttp3.Response

class TaggedEventListener(val tag: String) : EventListener() {

    override fun responseHeadersEnd(call: Call, response: Response) {
        super.responseHeadersEnd(call, response)
        NetworkService.reportRequest(response.request, tag)
    }
}
