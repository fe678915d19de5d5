/*
 * Builds a new instance on every get call by resolving the bean definition each time.
 */
package app.inject

import org.koin.core.definition.BeanDefinition

/**
 * 每次请求会创建新实例的对象
 */
class Factory<T>(beanDefinition: BeanDefinition<T>) :
    InstanceFactory<T>(beanDefinition) {

    override fun get(context: InstanceContext): T {
        return resolve(context)
    }
}
