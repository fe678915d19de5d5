/*
 * Message database step 13 -> 14 (see SchemaMigration).
 */
package migrations

class AliPayRepo : SchemaMigration(13)
