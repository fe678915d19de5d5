/*
 * Route parameters of EmptyLivingHintDialog: its title ("title"), text ("desc") and button
 * ("button_text"), each a String set when given.
 */
package com.daltavia.ui.live.business.guestbottom

import annotation.Inject
import com.google.gson.reflect.TypeToken
import injection.InjectionBase
import injector.Injector
import route.InjectionType
import source.InjectionSource

/**
 * Nothing is set when the target is not an EmptyLivingHintDialog.
 */
@Inject
class EmptyLivingHintDialogInjection : InjectionBase<EmptyLivingHintDialog>() {
    override val type: InjectionType get() = InjectionType.FRAGMENT

    override fun inject(target: Any, injector: Injector) {
        val it = target as? EmptyLivingHintDialog ?: return
        // A key that yields null leaves the dialog's own value in place.
        string(injector, it, "title")?.let { v -> it.title = v }
        string(injector, it, "desc")?.let { v -> it.desc = v }
        string(injector, it, "button_text")?.let { v -> it.buttonText = v }
    }

    /**
     * Asks the injector for the key as a String from the AUTO source. The TypeToken supplies the
     * generic type, and the class is given beside it.
     */
    private fun string(injector: Injector, target: EmptyLivingHintDialog, key: String): String? =
        injector.getVariable(this, target, key, object : TypeToken<String>() {}.type, String::class, InjectionSource.AUTO)
}
