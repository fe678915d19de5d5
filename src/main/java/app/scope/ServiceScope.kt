/*
 * Extensions that let a Service implementing ConfigScopeComponent find, create, lazily fetch or
 * close its Scope through the scope registry; any other Service makes each of them throw
 * IllegalStateException.
 */
package app.scope

import android.app.Service
import org.koin.core.scope.Scope
import locator.getScopeRegistry
import scopekey.getScopeId
import scopekey.getScopeName

/**
 * 获取 Service 所在的 Scope，不存在时创建。
 */
val Service.serviceScope: Scope
    get() = if (this is ConfigScopeComponent) {
        val registry = getScopeRegistry(this)
        // Reuses the scope registered under this service's id, and only when none exists creates
        // one with that same id, the service's name and the service itself.
        registry.getOrNull(getScopeId(this)) ?: registry.createScope(
            getScopeId(
                this
            ), getScopeName(this), this
        )
    } else {
        throw IllegalStateException("Service should implement AndroidScopeComponent")
    }

/**
 * 关闭 Service 所在的 Scope。
 */
fun Service.closeScope() {
    if (this is ConfigScopeComponent) {
        scope.close()
    } else {
        throw IllegalStateException("Service should implement AndroidScopeComponent")
    }
}

/**
 * 延迟获取 Service 所在的 Scope。
 */
fun Service.lazyServiceScope(): Lazy<Scope> = lazy { serviceScope }
