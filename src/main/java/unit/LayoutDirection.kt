/*
 * Reading direction of a layout, used to mirror horizontal alignment.
 */
package unit

enum class LayoutDirection {
    Ltr,
    Rtl,
}
