/*
 * Message database step 7 -> 8 (see SchemaMigration).
 */
package migrations

class RoomMigration : SchemaMigration(7)
