/*
 * A definition being declared in an instance registry: the registry it goes into and the
 * definition itself (its bean: the classes it is bound to, its scope qualifier and module). The
 * registry keeps each definition under the keys made by InstanceKeys.
 */
package definition

import org.koin.core.definition.BeanDefinition
import kotlin.reflect.KClass

class InstanceContext<T>(val registry: Registry, val definition: Definition<T>) {

    class Definition<T>(val beanDefinition: BeanDefinition)

    class BeanDefinition(
        var classes: List<KClass<*>>,
        val scopeQualifier: String?,
        val module: String?
    )

    class Registry {
        private val definitions = LinkedHashMap<String, Definition<*>>()

        fun register(key: String, definition: Definition<*>) {
            definitions[key] = definition
        }

        fun find(key: String): Definition<*>? = definitions[key]
    }
}
