/*
 * The member's live state, under the name the gift repository and the PK route handler import.
 */
package live

typealias LiveStateHolder = livestate.LiveStateHolder
