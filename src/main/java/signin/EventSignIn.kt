/*
 * Posted when the member taps the sign-in button under an enter-room line; the room chat opens the
 * sign-in page.
 */
package signin

class EventSignIn
