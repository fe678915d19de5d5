/*
 * Message database step 26 -> 27 (see SchemaMigration).
 */
package migrations

class SettingsMigration : SchemaMigration(26)
