/*
 * Message database step 3 -> 4 (see SchemaMigration).
 */
package migrations

class ChatMigration : SchemaMigration(3)
