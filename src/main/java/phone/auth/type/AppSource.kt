/*
 * The one-tap login SDK that produced a result, under the name the carrier agreements use.
 */
package phone.auth.type

typealias AppSource = auth.AppSource
