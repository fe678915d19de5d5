/*
 * Pairs a scope qualifier with the module it belongs to.
 */
package di

import module.Module
import qualifier.ScopeQualifier

class ModuleScope(val scopeQualifier: ScopeQualifier, val module: Module)
