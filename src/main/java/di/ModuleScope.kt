/*
 * Pairs a scope qualifier with the module it belongs to.
 */
package di

import org.koin.core.module.Module
import org.koin.core.qualifier.Qualifier as ScopeQualifier

class ModuleScope(val scopeQualifier: ScopeQualifier, val module: Module)
