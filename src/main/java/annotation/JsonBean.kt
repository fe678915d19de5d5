/*
 * Marks a class that Gson fills from a server answer, so that shrinking keeps its fields.
 */
package annotation

@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS)
annotation class JsonBean
