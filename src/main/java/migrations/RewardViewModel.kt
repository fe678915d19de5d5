/*
 * Message database step 11 -> 12 (see SchemaMigration).
 */
package migrations

class RewardViewModel : SchemaMigration(11)
