/*
 * Sits between Retrofit and an OkHttp call factory: annotations stored under a method-and-URL key
 * are attached as request tags when a call for that key is created. Entries are overwritten and
 * never removed, so two service methods sharing a method and URL share whichever annotations were
 * stored last.
 */
package app.cache

import okhttp3.Call
import okhttp3.Request
import java.util.concurrent.ConcurrentHashMap

internal class CacheCallFactory(
    private val delegate: Call.Factory,
    private val cacheAnnotations: Set<Class<out Annotation>>
) : Call.Factory {

  private val annotationsByRequest = ConcurrentHashMap<String, List<Annotation>>()

  /**
   * The query string is part of the URL, so each distinct query gets its own entry.
   */
  private fun cacheKey(request: Request) = "${request.method}:${request.url}"

  @Suppress("UNCHECKED_CAST")
  override fun newCall(request: Request): Call {
    annotationsByRequest[cacheKey(request)]?.takeIf { it.isNotEmpty() }?.let { annotations ->
      val requestBuilder = request.newBuilder()
      // Attach every matching annotation to the request as a tag keyed by its annotation class
      cacheAnnotations.forEach {
        annotations.forEach { annotation -> if (it.isInstance(annotation)) requestBuilder.tag(it as Class<Any>, annotation) }
      }
      return delegate.newCall(requestBuilder.build())
    }
    return delegate.newCall(request)
  }

  fun filterAnnotations(annotations: Array<Annotation>) =
      annotations.filter { annotation -> cacheAnnotations.any { it.isInstance(annotation) } }.toList()

  fun storeAnnotations(request: Request, supportedAnnotations: List<Annotation>) {
    annotationsByRequest[cacheKey(request)] = supportedAnnotations
  }

}
