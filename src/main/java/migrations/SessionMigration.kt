/*
 * Message database step 16 -> 17 (see SchemaMigration).
 */
package migrations

class SessionMigration : SchemaMigration(16)
