/*
 * Adds the given classes to the definition's class list, then registers that definition in the
 * registry under one key per class, built from the class, scope qualifier and module.
 */
package di

import definition.InstanceContext
import definition.InstanceKeys
import kotlin.reflect.KClass

fun InstanceContext<*>.registerClasses(classes: Array<out KClass<*>>): InstanceContext<*> {
    this.definition.beanDefinition.classes = this.definition.beanDefinition.classes + classes
    for (concreteClass in classes) {
        val key = InstanceKeys.createKey(
            concreteClass,
            this.definition.beanDefinition.scopeQualifier,
            this.definition.beanDefinition.module
        )

        this.registry.register(key, this.definition)
    }
    return this
}
