/*
 * A member on a mic seat, under the name the stage and room-button code import: the same pair as MicSeat2.
 */
package ktv

typealias MicSeat = MicSeat2
