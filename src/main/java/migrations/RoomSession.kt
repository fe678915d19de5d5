/*
 * Message database step 29 -> 30 (see SchemaMigration).
 */
package migrations

class RoomSession : SchemaMigration(29)
