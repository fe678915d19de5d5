/*
 * Produces a StageViewModel for a fragment. Each invoke reads the view model store from
 * ownerProducer, picks the creation extras, resolves a scope and hands all of them, with the
 * qualifier and parameter producer, to RC.s.sb. The scope comes from getScopeLinkParent. That
 * method takes the fragment's own scope from MC.s.s and then walks the parent fragments from
 * nearest to root. At each PC.s or UC.sa_2 ancestor it adopts that ancestor's scope or links it in
 * with sp.
 */
package com.daltavia.feature.live.matchroom

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import debug.DebugFlags
import java.lang.reflect.Field
import logging.LogTag
import stage.StageViewModel

/**
 * 通过作用域获取 StageViewModel
 */
internal class StageViewModelProducer(
    private val fragment: Fragment,
    private val qualifier: dD.s?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras?)?,
    private val parametersProducer: () -> Any?
) : () -> ViewModel {
    override fun invoke(): ViewModel {
        // The log text is built only when the debug flag is enabled, so it costs nothing
        // otherwise.
        if (DebugFlags.instance.isEnabled) {
            val logger = MC.sa_2.s(fragment).se()
            val message = LogTag.tag() + ", getScopeViewModel:: ownerProducer:" + ownerProducer + ",extrasProducer:" + extrasProducer + ",parameters:" + parametersProducer
            val level = ZC.sa_2.DEBUG
            if (logger.sa(level)) {
                logger.s(level, message)
            }
        }
        val owner = ownerProducer()
        val store = owner.viewModelStore
        // When extrasProducer is null, or it yields null, the fragment's
        // defaultViewModelCreationExtras is used.
        val extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
        // Linking finishes before the view model is requested, so RC.s.sb receives the scope with
        // its ancestor links already added.
        val scope = getScopeLinkParent(fragment)
        return RC.s.sb(StageViewModel::class, store, null, extras, qualifier, scope, parametersProducer, 4, null)
    }

    /**
     * 建立引用关系
     */
    private fun getScopeLinkParent(fragment: Fragment): fD.s {
        val rootLogger = MC.sa_2.s(fragment).se()
        val rootMessage = LogTag.tag() + ", getScopeLinkParent::"
        val rootLevel = ZC.sa_2.DEBUG
        if (rootLogger.sa(rootLevel)) {
            rootLogger.s(rootLevel, rootMessage)
        }
        // The nested function reassigns this captured var, and each deeper recursion step sees the
        // latest value.
        var currentScope = MC.s.s(fragment)
        fun findPrentScope(parentFragment: Fragment?) {
            // The walk ends once parentFragment runs out. Ancestors of other types give no scope
            // but are still passed through.
            if (parentFragment == null) return
            (when (parentFragment) {
                is PC.s -> {
                    parentFragment.scope
                }
                is UC.sa_2 -> {
                    parentFragment.scope
                }
                else -> null
            })?.let { lastScope ->
                if (!lastScope.so()) {
                    // Worked case: if so() is true for the fragment's own scope and the parent's
                    // scope p has so() false, currentScope becomes p. The grandparent's scope g,
                    // if its so() is also false, is then looked up in p's sd list and added with
                    // p.sp(g) when missing.
                    if (currentScope.so()) {
                        if (DebugFlags.instance.isEnabled) {
                            val logger = MC.sa_2.s(fragment).se()
                            val message = LogTag.tag() + ", getScopeLinkParent:: findPrentScope currentScope is root ,set current lastScope ,currentScope=" + lastScope
                            val level = ZC.sa_2.DEBUG
                            if (logger.sa(level)) {
                                logger.s(level, message)
                            }
                        }
                        currentScope = lastScope
                    } else {
                        var isContains: Boolean
                        try {
                            // 反射读取当前作用域已链接的作用域列表
                            val field: Field = fD.s::class.java.getDeclaredField("sd")
                            // The field is looked up as declared on fD.s and opened for reflective
                            // reading, so get works regardless of its visibility.
                            field.isAccessible = true
                            val linkedScopes = field.get(currentScope)
                            // The contains check keeps the same ancestor scope from being linked
                            // twice when invoke runs more than once for this fragment.
                            isContains = (linkedScopes as ArrayList<*>).contains(lastScope)
                            if (DebugFlags.instance.isEnabled) {
                                val logger = currentScope.sh().se()
                                val message = LogTag.tag() + ", containsScope :: currentScope:" + currentScope + ",linkScope:" + lastScope + ", isContains=" + isContains
                                val level = ZC.sa_2.DEBUG
                                if (logger.sa(level)) {
                                    logger.s(level, message)
                                }
                            }
                        } catch (e: Exception) {
                            // A missing field, a null value or a failed ArrayList cast all end
                            // here, and the scope is then treated as unlinked so sp still runs.
                            isContains = false
                            val logger = currentScope.sh().se()
                            val message = LogTag.tag() + ", containsScope :: error, e=" + e
                            val level = ZC.sa_2.ERROR
                            if (logger.sa(level)) {
                                logger.s(level, message)
                            }
                        }
                        if (!isContains) {
                            currentScope.sp(lastScope)
                            if (DebugFlags.instance.isEnabled) {
                                val logger = MC.sa_2.s(fragment).se()
                                val message = LogTag.tag() + ", getScopeLinkParent:: findPrentScope link lastScope ,currentScope=" + currentScope + ", lastScope=" + lastScope
                                val level = ZC.sa_2.DEBUG
                                if (logger.sa(level)) {
                                    logger.s(level, message)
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
            val logger = MC.sa_2.s(fragment).se()
            val message = LogTag.tag() + ", getScopeLinkParent:: currentFragment=" + fragment + ",scope=" + currentScope
            val level = ZC.sa_2.DEBUG
            if (logger.sa(level)) {
                logger.s(level, message)
            }
        }
        // With no qualifying ancestor, this is the fragment's own scope unchanged.
        return currentScope
    }
}
