/*
 * Wraps existing Retrofit call adapter factories so that calls to service methods carrying
 * registered cache annotations first record those annotations in the shared CacheCallFactory. The
 * first wrapped factory returning an adapter is used, and without cache annotations its adapter is
 * returned unchanged.
 */
package app.cache

import retrofit2.CallAdapter
import retrofit2.Retrofit
import retrofit2.Call
import java.lang.reflect.Type

internal class CacheAdapterFactory(
  private val wrappedFactories: List<CallAdapter.Factory>,
  private val cacheCallFactory: CacheCallFactory
) : CallAdapter.Factory() {

  override fun get(returnType: Type,
      annotations: Array<Annotation>,
      retrofit: Retrofit): CallAdapter<*, *>? {
    val usedAnnotations = cacheCallFactory.filterAnnotations(annotations)
    wrappedFactories.forEach { factory ->
      factory.get(returnType, annotations, retrofit)?.let {
        return if (usedAnnotations.isNotEmpty()) {
          CachingCallAdapter(it, usedAnnotations)
        } else {
          it
        }
      }
    }
    return null
  }

  internal inner class CachingCallAdapter<R, T>(
      private val delegate: CallAdapter<R, T>,
      private val cacheAnnotations: List<Annotation>
  ) : CallAdapter<R, T> {

    override fun adapt(call: Call<R>): T {
      // The annotations are stored before the call is adapted, so the later newCall for the same
      // method and URL can find them.
      cacheCallFactory.storeAnnotations(call.clone().request(), cacheAnnotations)
      return delegate.adapt(call)
    }

    override fun responseType(): Type = delegate.responseType()
  }
}
