/*
 * The request fields and APIs whose values the network layer sends encrypted.
 */
package netconfig

class FieldEncryptionBuilder {
    var supportFields: List<String> = emptyList()
    var supportApis: List<String> = emptyList()
}
