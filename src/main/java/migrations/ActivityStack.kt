/*
 * Message database step 18 -> 19 (see SchemaMigration).
 */
package migrations

class ActivityStack : SchemaMigration(18)
