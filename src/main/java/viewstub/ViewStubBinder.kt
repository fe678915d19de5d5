/*
 * Inflates the view stub of a bound layout once and gives the binding of the inflated layout (the
 * binding it already has on later calls); null when there is no stub.
 */
package viewstub

import androidx.databinding.ViewDataBinding
import androidx.databinding.ViewStubProxy

object ViewStubBinder {
    @Suppress("UNCHECKED_CAST")
    fun <T : ViewDataBinding> inflate(proxy: ViewStubProxy?): T? {
        if (proxy == null) return null
        if (!proxy.isInflated) proxy.viewStub?.inflate()
        return proxy.binding as T?
    }
}
