/*
 * Keeps one instance per definition: get builds it under a lock on first use and returns the
 * cached object on every later call. resolve only builds while nothing is cached.
 */
package app.inject

import org.koin.core.definition.BeanDefinition
import platform.PlatformTools

/**
 * 单例对象
 */
class SingleInstance<T>(
    beanDefinition: BeanDefinition<T>
) : InstanceFactory<T>(beanDefinition) {

    private var instance: T? = null

    /**
     * Once an instance is cached, resolving returns that same object instead of building a second
     * one.
     */
    override fun resolve(context: InstanceContext): T {
        return if (instance == null) {
            super.resolve(context)
        } else getInstance()
    }

    override fun get(context: InstanceContext): T {
        PlatformTools.runSynchronized(this) {
            if (!isCreated(context)) {
                instance = resolve(context)
            }
        }
        return getInstance()
    }

    private fun getInstance(): T = checkNotNull(instance) {
        "Single instance created couldn't return value"
    }

    private fun isCreated(context: InstanceContext): Boolean = instance != null
}
