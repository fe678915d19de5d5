/*
 * Marks a model class whose fields must keep their names (serialized or read by reflection).
 */
package annotation

@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.BINARY)
annotation class KeepModel
