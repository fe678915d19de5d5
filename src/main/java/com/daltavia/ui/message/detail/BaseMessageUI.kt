/*
 * Base of the one-to-one chat screen: it attaches its pieces (shadows) to its lifecycle, so each
 * piece hears the screen's create, resume and destroy. The screen has its own Koin scope (the
 * chat's repository and view models, messageModule), which its fragments' scopes link to.
 */
package com.daltavia.ui.message.detail

import org.koin.androidx.scope.ScopeActivity
import message.conversation.MessageViewModel

abstract class BaseMessageUI : ScopeActivity() {

    /** The chat's view model, which the screen's pieces read the conversation from. */
    abstract val mViewModel: MessageViewModel

    /** The pieces of this screen, attached in order when the screen is created. */
    protected open fun createShadows(): List<BaseShadow<out BaseMessageUI>> = emptyList()

    private var shadowsAttached = false

    /** Attaches the shadows once; call it from onCreate before super so they hear ON_CREATE. */
    protected fun attachShadows() {
        if (shadowsAttached) return
        shadowsAttached = true
        createShadows().forEach { lifecycle.addObserver(it) }
    }
}
