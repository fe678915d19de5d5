/*
 * Message database step 17 -> 18 (see SchemaMigration).
 */
package migrations

class Lazy : SchemaMigration(17)
