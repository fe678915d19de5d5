/*
 * One resource an animation asks its ResourceLoader for (anim.callback.ResourceLoader); the
 * loader hands it back loaded, or decodes it to a Bitmap.
 */
package resource

class Resource
