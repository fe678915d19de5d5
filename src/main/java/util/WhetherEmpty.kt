/*
 * True for a null or empty text (an unset room id, for one).
 */
package util

fun CharSequence?.whetherEmpty(): Boolean = this.isNullOrEmpty()
