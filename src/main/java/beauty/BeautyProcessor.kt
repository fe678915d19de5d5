/*
 * The beauty effect processor under the name the room presenters and beauty APIs import.
 */
package beauty

typealias BeautyProcessor = effect.BeautyProcessor
