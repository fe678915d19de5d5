/*
 * Reads one route parameter for an Injection class: from the Intent extras of an activity or the
 * arguments of a fragment, converted to the field's type (numbers and booleans also from their
 * text, other objects also from JSON text).
 */
package injector

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.google.gson.Gson
import java.lang.reflect.Type
import kotlin.reflect.KClass
import source.InjectionSource

class Injector {

    fun <T : Any> getVariable(
        owner: Any?,
        target: Any?,
        key: String,
        type: Type,
        kClass: KClass<T>,
        source: InjectionSource
    ): T? {
        val bundle = bundleOf(target, source) ?: return null
        if (!bundle.containsKey(key)) return null
        @Suppress("DEPRECATION")
        val raw = bundle.get(key) ?: return null
        return convert(raw, type, kClass)
    }

    private fun bundleOf(target: Any?, source: InjectionSource): Bundle? = when {
        target is Activity && source != InjectionSource.ARGUMENTS -> target.intent?.extras
        target is Fragment && source != InjectionSource.INTENT -> target.arguments
        else -> null
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T : Any> convert(raw: Any, type: Type, kClass: KClass<T>): T? {
        val boxed = kClass.javaObjectType
        if (boxed.isInstance(raw)) return raw as T
        val text = raw.toString()
        val value: Any? = when (boxed) {
            String::class.javaObjectType -> text
            java.lang.Integer::class.java -> text.toIntOrNull()
            java.lang.Long::class.java -> text.toLongOrNull()
            java.lang.Boolean::class.java -> text.toBooleanStrictOrNull()
            java.lang.Double::class.java -> text.toDoubleOrNull()
            java.lang.Float::class.java -> text.toFloatOrNull()
            else -> if (raw is String) runCatching { Gson().fromJson<Any>(raw, type) }.getOrNull() else null
        }
        return value as T?
    }
}
