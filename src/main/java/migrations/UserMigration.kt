/*
 * Message database step 12 -> 13 (see SchemaMigration).
 */
package migrations

class UserMigration : SchemaMigration(12)
