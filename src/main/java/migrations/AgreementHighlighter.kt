/*
 * Message database step 15 -> 16 (see SchemaMigration).
 */
package migrations

class AgreementHighlighter : SchemaMigration(15)
