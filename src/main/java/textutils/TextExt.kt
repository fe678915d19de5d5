/*
 * Whether this text is null or empty.
 */
package textutils

fun CharSequence?.isEmptyText(): Boolean = this.isNullOrEmpty()
