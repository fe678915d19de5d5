/*
 * Message database step 23 -> 24 (see SchemaMigration).
 */
package migrations

class ComeFromUtil : SchemaMigration(23)
