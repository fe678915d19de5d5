/*
 * Message database step 5 -> 6 (see SchemaMigration).
 */
package migrations

class NumberParser : SchemaMigration(5)
