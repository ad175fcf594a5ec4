/*
 * Moves the builder's current call adapter factories into a CacheAdapterFactory, installs
 * CacheCallFactory as the call factory, and builds. Afterwards the built Retrofit's last adapter
 * factory joins the wrapped list, so methods no earlier factory handles still get an adapter.
 */
package app.cache

import okhttp3.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit
import java.util.ArrayList
import java.util.HashSet

class CacheRetrofitBuilder(private val builder: Retrofit.Builder, private val client: Call.Factory) {

  private val cacheAnnotations = HashSet<Class<out Annotation>>()

  fun <T : Annotation> addCacheAnnotation(annotation: Class<T>): CacheRetrofitBuilder {
    cacheAnnotations.add(annotation)
    return this
  }

  fun build(): Retrofit {
    val adapterFactories = builder.callAdapterFactories()
    val wrappedFactories = ArrayList<CallAdapter.Factory>(adapterFactories)
    // The list is cleared so that CacheAdapterFactory is the only added factory Retrofit consults.
    adapterFactories.clear()

    val cacheCallFactory = CacheCallFactory(client, cacheAnnotations)

    return builder.callFactory(cacheCallFactory)
        .addCallAdapterFactory(CacheAdapterFactory(wrappedFactories, cacheCallFactory))
        .build()
        .apply {
          // Also delegate to the default factory Retrofit appends on build
          callAdapterFactories().last().let { wrappedFactories.add(it) }
        }
  }

}
