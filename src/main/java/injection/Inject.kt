/*
 * Marks a class that the app's generated wiring (router modules, injections, configs) refers to.
 */
package injection

@Target(AnnotationTarget.CLASS, AnnotationTarget.FIELD, AnnotationTarget.CONSTRUCTOR, AnnotationTarget.PROPERTY)
@Retention(AnnotationRetention.RUNTIME)
annotation class Inject
