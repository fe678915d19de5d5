/*
 * Message database step 28 -> 29 (see SchemaMigration).
 */
package migrations

class TrackParamsBuilder : SchemaMigration(28)
