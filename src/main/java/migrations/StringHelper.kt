/*
 * Message database step 6 -> 7 (see SchemaMigration).
 */
package migrations

class StringHelper : SchemaMigration(6)
