/*
 * dp to pixels, under the name the photo grid imports.
 */
package dimen

typealias DensityUtils = density.DensityUtils
