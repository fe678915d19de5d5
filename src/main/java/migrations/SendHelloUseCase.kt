/*
 * Message database step 2 -> 3 (see SchemaMigration).
 */
package migrations

class SendHelloUseCase : SchemaMigration(2)
