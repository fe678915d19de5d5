/*
 * Dp to pixel conversion (density.DensityUtils), under the name the me screens import it by.
 */
package uiutil

typealias DensityUtil = density.DensityUtils
