/*
 * Marks a class whose name must be kept (it is found by reflection or by an outside SDK).
 */
package meta

@Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION, AnnotationTarget.FIELD, AnnotationTarget.CONSTRUCTOR)
@Retention(AnnotationRetention.BINARY)
annotation class Preserve
