/*
 * Loads an image url into a view, under the name the recommend cards import.
 */
package image

typealias ImageViewLoader = imageutil.ImageViewLoader
