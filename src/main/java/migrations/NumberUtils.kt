/*
 * Message database step 4 -> 5 (see SchemaMigration).
 */
package migrations

class NumberUtils : SchemaMigration(4)
