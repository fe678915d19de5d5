/*
 * Which seat of a private (one-to-one) room the viewer holds: the presenter's, the guest's, or
 * none (audience).
 */
package stage

class SeatUpdate {
    sealed class Seat {
        object Presenter : Seat()
        object Guest : Seat()
        object Audience : Seat()
    }
}
