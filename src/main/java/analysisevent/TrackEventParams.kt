/*
 * The analytics event params under the package the "me" tab's friend counts import (see trackparams).
 */
package analysisevent

typealias TrackEventParams = trackparams.TrackEventParams
