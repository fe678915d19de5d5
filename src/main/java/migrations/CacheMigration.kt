/*
 * Message database step 19 -> 20 (see SchemaMigration).
 */
package migrations

class CacheMigration : SchemaMigration(19)
