/*
 * Pairs a scope qualifier with the module it belongs to.
 */
package di

import org.koin.core.module.Module
import org.koin.core.qualifier.Qualifier

class ModuleScope(val scopeQualifier: Qualifier, val module: Module)
