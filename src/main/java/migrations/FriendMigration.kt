/*
 * Message database step 20 -> 21 (see SchemaMigration).
 */
package migrations

class FriendMigration : SchemaMigration(20)
