/*
 * Starts cache setup from a Retrofit builder, with the given client as the call factory that
 * CacheCallFactory delegates to.
 */
package app.cache

import okhttp3.OkHttpClient
import retrofit2.Retrofit

fun Retrofit.Builder.withCache(client: OkHttpClient): CacheRetrofitBuilder {
    return CacheRetrofitBuilder(this, client)
}
