/*
 * The tracked-event params under the package the live tools and the chat's new-message button import.
 */
package track

typealias TrackEventParams = trackparams.TrackEventParams
