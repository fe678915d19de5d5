/*
 * Base of the app's scope markers (a scope groups what lives as long as one condition, such as a
 * gender or a reward flow).
 */
package scope

open class BaseScope
