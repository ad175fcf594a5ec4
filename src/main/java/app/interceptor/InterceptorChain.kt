package app.interceptor

import okhttp3.OkHttpClient

object InterceptorChain {

    /**
     * Adds the connectivity interceptor after the application interceptors already on the
     * builder, so it is the closest to the network among them, and returns the same builder.
     */
    fun attach(builder: OkHttpClient.Builder, connectivityInterceptor: ConnectivityInterceptor): OkHttpClient.Builder =
        builder.addInterceptor(connectivityInterceptor)
}
