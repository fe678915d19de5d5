/*
 * Builds the instances of one bean definition: resolve runs the definition in the context's scope
 * with its parameters; get decides whether a new instance is made (Factory) or one is kept
 * (SingleInstance).
 */
package app.inject

import org.koin.core.definition.BeanDefinition
import org.koin.core.parameter.emptyParametersHolder

abstract class InstanceFactory<T>(val beanDefinition: BeanDefinition<T>) {
    abstract fun get(context: InstanceContext): T

    open fun resolve(context: InstanceContext): T =
        beanDefinition.definition.invoke(context.scope, context.parameters ?: emptyParametersHolder())
}
