/*
 * Binding for ImageViewerActivity: inject looks up "image_url" (the single picture a chat message
 * opens the viewer with) as a String and assigns a non-null result to imageUrl.
 */
package com.daltavia.ui.picture_viewer

import route.InjectionType
import injection.InjectionBase
import injector.Injector
import source.InjectionSource
import annotation.Inject
import com.google.gson.reflect.TypeToken

@Inject
class ImageViewerActivityInjection : InjectionBase<ImageViewerActivity>() {

    override val type: InjectionType get() = InjectionType.ACTIVITY

    override fun inject(target: Any, injector: Injector) {
        (target as? ImageViewerActivity).let {
            val value: String? = injector.getVariable(this, it, "image_url", object :
                TypeToken<String>() {}.type, String::class, InjectionSource.AUTO)
            if (value != null && it != null) it.imageUrl = value
        }
    }
}
