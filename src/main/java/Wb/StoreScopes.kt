/*
 * Names the primary and secondary store scopes.
 */
package Wb

interface StoreScopes {
    fun primaryScope(): String
    fun secondaryScope(): String
}
