/*
 * Message database step 9 -> 10 (see SchemaMigration).
 */
package migrations

class GiftMigration : SchemaMigration(9)
