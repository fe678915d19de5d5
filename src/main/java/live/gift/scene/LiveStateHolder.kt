/*
 * The member's live state, under the name the scheme and PK route handlers import.
 */
package live.gift.scene

typealias LiveStateHolder = livestate.LiveStateHolder
