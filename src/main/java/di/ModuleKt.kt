/*
 * Builds a module and applies the declaration block to it.
 */
package di

import org.koin.core.module.Module

fun createModule(createdAtStart:Boolean = false, moduleDeclaration: Module.() -> Unit): Module {
    return Module(createdAtStart).apply(moduleDeclaration)
}
