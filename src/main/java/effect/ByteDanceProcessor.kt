/*
 * The ByteDance beauty processor under the name the beauty API asks ProcessorHolder for.
 */
package effect

typealias ByteDanceProcessor = BeautyEffectProcessor
