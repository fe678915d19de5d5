/*
 * Three values of one family role row: the member's avatar (se), role tag text (sf) and member id
 * (sj).
 */
package Vz

data class sr_2<A, B, C>(val first: A, val second: B, val third: C) {
    fun se(): A = first
    fun sf(): B = second
    fun sj(): C = third
}
