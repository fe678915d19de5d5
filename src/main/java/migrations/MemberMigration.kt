/*
 * Message database step 24 -> 25 (see SchemaMigration).
 */
package migrations

class MemberMigration : SchemaMigration(24)
