/*
 * Message database step 14 -> 15 (see SchemaMigration).
 */
package migrations

class GiftSendOptions : SchemaMigration(14)
