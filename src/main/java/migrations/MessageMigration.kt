/*
 * Message database step 8 -> 9 (see SchemaMigration).
 */
package migrations

class MessageMigration : SchemaMigration(8)
