/*
 * Three-valued flag: on, off, or undetermined.
 */
package tristate

enum class TriState {
    On, Off, Indeterminate
}
