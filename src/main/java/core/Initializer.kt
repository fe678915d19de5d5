/*
 * The login module's shared state (auth.core.Initializer) under the name this package's callers use.
 */
package core

typealias Initializer = auth.core.Initializer
