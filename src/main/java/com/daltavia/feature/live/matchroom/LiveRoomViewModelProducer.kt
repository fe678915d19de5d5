/*
 * Supplies a LiveRoomViewModel by passing the owner's view model store, the creation extras, the
 * qualifier, the parameter producer and a resolved scope to resolveViewModel. The class is itself a () ->
 * ViewModel, so an instance can be handed over wherever a factory lambda is expected, and every
 * invoke repeats the whole resolution. getScopeLinkParent starts from the fragment's own scope and
 * climbs every ancestor fragment. At each ancestor it either replaces that scope with the
 * ancestor's scope or links the ancestor's scope into it through linkTo.
 */
package com.daltavia.feature.live.matchroom

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import debug.DebugFlags
import java.lang.reflect.Field
import liveroom.LiveRoomViewModel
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

/**
 * 通过作用域获取 LiveRoomViewModel
 */
@OptIn(KoinInternalApi::class)
internal class LiveRoomViewModelProducer(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras?)?,
    private val parametersProducer: () -> Any?
) : () -> ViewModel {
    override fun invoke(): ViewModel {
        // The parameter dump is concatenated only while the debug flag is on, so normal runs skip
        // building the string.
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
        // Falls back to the fragment's default creation extras both when extrasProducer is null
        // and when it returns null.
        val extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
        // The scope is resolved and linked before resolveViewModel is called, so the links made by linkTo
        // already exist when the scope is passed in.
        val scope = getScopeLinkParent(fragment)
        return resolveViewModel(LiveRoomViewModel::class, store, null, extras, qualifier, scope, parametersProducer as () -> ParametersHolder)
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
        // currentScope is a var captured by the nested function, so a replacement made at one
        // ancestor is what the later ancestors are compared against and linked into.
        var currentScope = fragment.getKoinScope()
        fun findPrentScope(parentFragment: Fragment?) {
            // Recursion stops above the top fragment. Ancestors that are neither ScopeFragment nor AndroidScopeComponent
            // give no scope, but the climb still passes through them.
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
                    // Example: child C sits under B, which sits under A, and B is a ScopeFragment with
                    // scope b. If isRoot is true for C's scope and false for b, currentScope becomes
                    // b. If A's scope a also has isRoot false, the else branch then checks a against
                    // b's list and links a into b.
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
                            // getDeclaredField finds the field whatever its visibility, and
                            // isAccessible is set so that get can read it.
                            field.isAccessible = true
                            val linkedScopes = field.get(currentScope)
                            // Duplicate guard: a scope already in the list is not linked again. A
                            // null value or a non-ArrayList value throws and lands in the catch.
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
                            val logger = currentScope.logger
                            val message = LogTag.tag() + ", containsScope :: error, e=" + e
                            val level = Level.ERROR
                            if (logger.isAt(level)) {
                                logger.display(level, message)
                            }
                            // A failed read counts as not contained, so lastScope is still linked
                            // through linkTo.
                            isContains = false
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
            // The climb goes on after a replacement or a link, so every scope-bearing ancestor up
            // to the root is visited, nearest first.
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
        // If no ancestor carries a scope with isRoot false, this is still the scope getKoinScope gave for
        // the fragment itself.
        return currentScope
    }
}
