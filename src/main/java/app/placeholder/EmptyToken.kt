/*
 * Declares an empty class that holds no state and defines no behaviour.
 */
package app.placeholder

class EmptyToken
