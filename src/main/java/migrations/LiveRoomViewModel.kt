/*
 * Message database step 21 -> 22 (see SchemaMigration).
 */
package migrations

class LiveRoomViewModel : SchemaMigration(21)
