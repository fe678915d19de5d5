/*
 * Marks a class or constructor meant for dependency injection (the app wires these by hand or
 * through Koin).
 */
package annotation

@Target(AnnotationTarget.CLASS, AnnotationTarget.CONSTRUCTOR, AnnotationTarget.FIELD, AnnotationTarget.PROPERTY)
@Retention(AnnotationRetention.RUNTIME)
annotation class Inject
