/*
 * Message database step 10 -> 11 (see SchemaMigration).
 */
package migrations

class AliPayRepository : SchemaMigration(10)
