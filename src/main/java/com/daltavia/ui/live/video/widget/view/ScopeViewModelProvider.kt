/*
 * Builds a view model through Koin for a fragment, resolving it in a scope assembled from the
 * fragment's ancestors. invoke takes the store owner and creation extras from the supplied
 * producers. It calls getScopeLinkParent to walk up the parent fragments and link each non-root
 * ancestor scope into the fragment's scope, and then resolves the member card's FamilyManageViewModel in that scope.
 * containsScope stops a link from being added twice by checking the scope's existing links
 * reflectively. Debug logs are written only when ScopeDebugSwitch is on.
 */
package com.daltavia.ui.live.video.widget.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.daltavia.feature.live.familymanage.FamilyManageViewModel
import scopedebug.ScopeDebugSwitch
import scopelog.ScopeLogTag
import org.koin.android.ext.android.getKoin
import org.koin.android.ext.android.getKoinScope
import org.koin.android.scope.AndroidScopeComponent
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

@OptIn(KoinInternalApi::class)
class ScopeViewModelProvider
(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: ParametersDefinition?
) : () -> ViewModel {
    override fun invoke(): ViewModel {
        if (ScopeDebugSwitch.instance.isEnabled()) {
            fragment.getKoin().logger.debug("${ScopeLogTag.prefix()}, getScopeViewModel:: ownerProducer:$ownerProducer,extrasProducer:$extrasProducer,parameters:$parameters")
        }
        val viewModelStore: ViewModelStore = ownerProducer().viewModelStore
        // Falls back to the fragment's default creation extras when no extras producer is given.
        val extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
        val linkParentScopeViewModel = getScopeLinkParent()
        return resolveViewModel(
            FamilyManageViewModel::class,
            viewModelStore,
            extras = extras,
            qualifier = qualifier,
            scope = linkParentScopeViewModel,
            parameters = parameters
        )
    }

    /**
     * 查找上级的 scope ， 然后 link 到当前 scope
     */
    private fun getScopeLinkParent(): Scope {
        fragment.getKoin().logger.debug("${ScopeLogTag.prefix()}, getScopeLinkParent::")
        // Starts from the fragment's own Koin scope; this variable may be replaced, or gain links,
        // as ancestors are visited.
        var currentScope = fragment.getKoinScope()
        var parentFragment = fragment.parentFragment
        // 逐级查找父类 fragment 关联的 scope ， 并 link 到当前 scope
        fun findPrentScope(currentFragment: Fragment) {
            val lastScope = when (currentFragment) {
                is AndroidScopeComponent -> {
                    currentFragment.scope
                }

                is KoinScopeComponent -> {
                    currentFragment.scope
                }

                else -> null
            }

            // Fragments without a scope, and root scopes, are skipped, so a root scope is never
            // linked.
            if (lastScope != null && !lastScope.isRoot) {
                if (currentScope.isRoot) {
                    // 当前 scope 为 根节点，直接赋值
                    if (ScopeDebugSwitch.instance.isEnabled()) {
                        fragment.getKoin().logger.debug("${ScopeLogTag.prefix()}, getScopeLinkParent:: findPrentScope currentScope is root ,set current lastScope ,currentScope=$lastScope")
                    }
                    // If the fragment's scope is root, the first non-root ancestor scope becomes
                    // the result, and later ancestors are linked into it. For example, with a root
                    // fragment scope, parent P and grandparent G, the result is P's scope linked
                    // to G's scope.
                    currentScope = lastScope
                } else if (!containsScope(currentScope, lastScope)) {
                    currentScope.linkTo(lastScope)

                    if (ScopeDebugSwitch.instance.isEnabled()) {
                        fragment.getKoin().logger.debug("${ScopeLogTag.prefix()}, getScopeLinkParent:: findPrentScope link lastScope ,currentScope=$currentScope, lastScope=$lastScope")
                    }
                }

            }
        }

        // Walks from the nearest parent upward, so nearer ancestor scopes are adopted or linked
        // first.
        while (parentFragment != null) {
            findPrentScope(parentFragment)
            parentFragment = parentFragment.parentFragment
        }

        if (ScopeDebugSwitch.instance.isEnabled()) {
            fragment.getKoin().logger.debug("${ScopeLogTag.prefix()}, getScopeLinkParent:: currentFragment=$fragment,scope=${currentScope}")
        }
        return currentScope
    }

    private fun containsScope(rootScope: Scope, linkScope: Scope): Boolean {
        var isContains: Boolean
        try {
            // Reads Scope's private field "linkedScopes" by reflection and checks whether linkScope is
            // already in that list.
            val parentScopes = Scope::class.java.getDeclaredField("linkedScopes");
            parentScopes.isAccessible = true
            val scopes = parentScopes.get(rootScope) as ArrayList<*>
            isContains = scopes.contains(linkScope)
            if (ScopeDebugSwitch.instance.isEnabled()) {
                rootScope.getKoin().logger.debug("${ScopeLogTag.prefix()}, containsScope :: currentScope:$rootScope,linkScope:$linkScope, isContains=$isContains")
            }
        } catch (e: Exception) {
            // Any reflection failure, such as the field being absent or not an ArrayList, is
            // logged and treated as not contained, so the caller goes on to link the scope.
            isContains = false
            rootScope.getKoin().logger.error("${ScopeLogTag.prefix()}, containsScope :: error, e=$e")
        }

        return isContains
    }
}
