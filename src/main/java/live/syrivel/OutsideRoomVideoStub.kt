/*
 * Declares an empty class with no members, state or behavior.
 */
package live.syrivel

class OutsideRoomVideoStub
