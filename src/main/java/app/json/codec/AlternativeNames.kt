/*
 * Marks a property with alternative names, retained so it is readable at runtime.
 */
package app.json.codec

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.PROPERTY)
annotation class AlternativeNames(val names: Array<String>)
