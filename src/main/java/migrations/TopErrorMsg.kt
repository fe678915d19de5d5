/*
 * Message database step 27 -> 28 (see SchemaMigration).
 */
package migrations

class TopErrorMsg : SchemaMigration(27)
