/*
 * Produces a StageViewModel for a fragment. Each invoke reads the view model store from
 * ownerProducer, picks the creation extras, resolves a scope and hands all of them, with the
 * qualifier and parameter producer, to resolveViewModel. The scope comes from getScopeLinkParent. That
 * method takes the fragment's own scope from getKoinScope and then walks the parent fragments from
 * nearest to root. At each ScopeFragment or AndroidScopeComponent ancestor it adopts that ancestor's scope or links it in
 * with linkTo.
 */
package com.daltavia.feature.live.matchroom

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import debug.DebugFlags
import java.lang.reflect.Field
import logging.LogTag
import org.koin.android.ext.android.getKoin
import org.koin.android.ext.android.getKoinScope
import org.koin.android.scope.AndroidScopeComponent
import org.koin.androidx.scope.ScopeFragment
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.logger.Level
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import stage.StageViewModel

/**
 * 通过作用域获取 StageViewModel
 */
@OptIn(KoinInternalApi::class)
internal class StageViewModelProducer(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras?)?,
    private val parametersProducer: () -> Any?
) : () -> ViewModel {
    override fun invoke(): ViewModel {
        // The log text is built only when the debug flag is enabled, so it costs nothing
        // otherwise.
        if (DebugFlags.instance.isEnabled) {
            val logger = fragment.getKoin().logger
            val message = LogTag.tag() + ", getScopeViewModel:: ownerProducer:" + ownerProducer + ",extrasProducer:" + extrasProducer + ",parameters:" + parametersProducer
            val level = Level.DEBUG
            if (logger.isAt(level)) {
                logger.display(level, message)
            }
        }
        val owner = ownerProducer()
        val store = owner.viewModelStore
        // When extrasProducer is null, or it yields null, the fragment's
        // defaultViewModelCreationExtras is used.
        val extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
        // Linking finishes before the view model is requested, so resolveViewModel receives the scope with
        // its ancestor links already added.
        val scope = getScopeLinkParent(fragment)
        return resolveViewModel(StageViewModel::class, store, null, extras, qualifier, scope, parametersProducer as () -> ParametersHolder)
    }

    /**
     * 建立引用关系
     */
    private fun getScopeLinkParent(fragment: Fragment): Scope {
        val rootLogger = fragment.getKoin().logger
        val rootMessage = LogTag.tag() + ", getScopeLinkParent::"
        val rootLevel = Level.DEBUG
        if (rootLogger.isAt(rootLevel)) {
            rootLogger.display(rootLevel, rootMessage)
        }
        // The nested function reassigns this captured var, and each deeper recursion step sees the
        // latest value.
        var currentScope = fragment.getKoinScope()
        fun findPrentScope(parentFragment: Fragment?) {
            // The walk ends once parentFragment runs out. Ancestors of other types give no scope
            // but are still passed through.
            if (parentFragment == null) return
            (when (parentFragment) {
                is ScopeFragment -> {
                    parentFragment.scope
                }
                is AndroidScopeComponent -> {
                    parentFragment.scope
                }
                else -> null
            })?.let { lastScope ->
                if (!lastScope.isRoot) {
                    // Worked case: if isRoot is true for the fragment's own scope and the parent's
                    // scope p has isRoot false, currentScope becomes p. The grandparent's scope g,
                    // if its isRoot is also false, is then looked up in p's linkedScopes list and added with
                    // p.linkTo(g) when missing.
                    if (currentScope.isRoot) {
                        if (DebugFlags.instance.isEnabled) {
                            val logger = fragment.getKoin().logger
                            val message = LogTag.tag() + ", getScopeLinkParent:: findPrentScope currentScope is root ,set current lastScope ,currentScope=" + lastScope
                            val level = Level.DEBUG
                            if (logger.isAt(level)) {
                                logger.display(level, message)
                            }
                        }
                        currentScope = lastScope
                    } else {
                        var isContains: Boolean
                        try {
                            // 反射读取当前作用域已链接的作用域列表
                            val field: Field = Scope::class.java.getDeclaredField("linkedScopes")
                            // The field is looked up as declared on Scope and opened for reflective
                            // reading, so get works regardless of its visibility.
                            field.isAccessible = true
                            val linkedScopes = field.get(currentScope)
                            // The contains check keeps the same ancestor scope from being linked
                            // twice when invoke runs more than once for this fragment.
                            isContains = (linkedScopes as ArrayList<*>).contains(lastScope)
                            if (DebugFlags.instance.isEnabled) {
                                val logger = currentScope.logger
                                val message = LogTag.tag() + ", containsScope :: currentScope:" + currentScope + ",linkScope:" + lastScope + ", isContains=" + isContains
                                val level = Level.DEBUG
                                if (logger.isAt(level)) {
                                    logger.display(level, message)
                                }
                            }
                        } catch (e: Exception) {
                            // A missing field, a null value or a failed ArrayList cast all end
                            // here, and the scope is then treated as unlinked so sp still runs.
                            isContains = false
                            val logger = currentScope.logger
                            val message = LogTag.tag() + ", containsScope :: error, e=" + e
                            val level = Level.ERROR
                            if (logger.isAt(level)) {
                                logger.display(level, message)
                            }
                        }
                        if (!isContains) {
                            currentScope.linkTo(lastScope)
                            if (DebugFlags.instance.isEnabled) {
                                val logger = fragment.getKoin().logger
                                val message = LogTag.tag() + ", getScopeLinkParent:: findPrentScope link lastScope ,currentScope=" + currentScope + ", lastScope=" + lastScope
                                val level = Level.DEBUG
                                if (logger.isAt(level)) {
                                    logger.display(level, message)
                                }
                            }
                        }
                    }
                }
            }
            // The walk does not stop at the first match, so every scope-bearing ancestor is
            // handled.
            findPrentScope(parentFragment.parentFragment)
        }
        findPrentScope(fragment.parentFragment)
        if (DebugFlags.instance.isEnabled) {
            val logger = fragment.getKoin().logger
            val message = LogTag.tag() + ", getScopeLinkParent:: currentFragment=" + fragment + ",scope=" + currentScope
            val level = Level.DEBUG
            if (logger.isAt(level)) {
                logger.display(level, message)
            }
        }
        // With no qualifying ancestor, this is the fragment's own scope unchanged.
        return currentScope
    }
}
