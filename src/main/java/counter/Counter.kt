/*
 * Holds one shared, mutable integer count that starts at zero.
 */
package counter

object Counter {
    var count:Int = 0;
}
