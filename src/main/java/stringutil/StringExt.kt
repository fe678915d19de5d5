/*
 * Emptiness of text that may be missing: null counts as empty.
 */
package stringutil

fun CharSequence?.isEmpty(): Boolean = this == null || this.length == 0
