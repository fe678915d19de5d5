/*
 * Loads a Resource or a decoded Bitmap and hands each result to the given callback;
 * onResourcesLoaded receives a list of resources.
 */
package anim.callback

import android.graphics.Bitmap
import resource.ImageDecoder
import resource.Resource

interface ResourceLoader {
    fun loadResource(resource: Resource, result: (resource: Resource) -> Unit)
    fun loadBitmap(
        resource: Resource,
        result: (Bitmap, options: ImageDecoder.Options?) -> Unit
    )

    fun onResourcesLoaded(resources: List<Resource>)
}
