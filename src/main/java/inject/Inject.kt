/*
 * Marks a generated router class (module or injection) that the router looks up by name.
 */
package inject

@Target(AnnotationTarget.CLASS, AnnotationTarget.FIELD, AnnotationTarget.CONSTRUCTOR, AnnotationTarget.PROPERTY)
@Retention(AnnotationRetention.RUNTIME)
annotation class Inject
