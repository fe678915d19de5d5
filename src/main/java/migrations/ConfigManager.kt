/*
 * Message database step 1 -> 2 (see SchemaMigration).
 */
package migrations

class ConfigManager : SchemaMigration(1)
