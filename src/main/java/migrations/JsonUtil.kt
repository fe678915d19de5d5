/*
 * Message database step 25 -> 26 (see SchemaMigration).
 */
package migrations

class JsonUtil : SchemaMigration(25)
