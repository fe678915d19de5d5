/*
 * Kotlin's CharSequence.trim (which gives a CharSequence), under the name the room entry imports.
 */
package CB

fun CharSequence.sdo(): CharSequence = trim()
