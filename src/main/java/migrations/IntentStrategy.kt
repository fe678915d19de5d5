/*
 * Message database step 22 -> 23 (see SchemaMigration).
 */
package migrations

class IntentStrategy : SchemaMigration(22)
