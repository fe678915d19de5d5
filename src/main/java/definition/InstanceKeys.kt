/*
 * Keys of an instance registry: a class, its scope qualifier and its module, joined.
 */
package definition

import kotlin.reflect.KClass

object InstanceKeys {
    @JvmStatic
    fun createKey(clazz: KClass<*>, scopeQualifier: String?, module: String?): String =
        listOf(clazz.java.name, scopeQualifier.orEmpty(), module.orEmpty()).joinToString(":")
}
