/*
 * Function annotation kept at runtime, so it can be read once it is registered through
 * addCacheAnnotation.
 */
package app.cache

@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class Cacheable
