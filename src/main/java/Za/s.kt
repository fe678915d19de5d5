/*
 * The envelope call (sd_2) under the short name some API files import.
 */
package Za

typealias s<T> = sd_2<T>
