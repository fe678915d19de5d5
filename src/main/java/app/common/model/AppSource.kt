/*
 * The one-tap login SDK that produced a token, under the name the login callback uses.
 */
package app.common.model

typealias AppSource = auth.AppSource
