/*
 * The state flow the game repositories expose (coroutines' StateFlow).
 */
package flow

typealias StateFlow<T> = kotlinx.coroutines.flow.StateFlow<T>
