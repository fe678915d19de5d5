/*
 * Declares an empty abstract base type, which GaldeToInfo extends.
 */
package app.galdeto

abstract class GaldeToBase
