package com.garviro.sdk.core.model

import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import kotlinx.serialization.json.Json
import app.json.codec.k_2
import l9.c_2
import okhttp3.OkHttpClient
import okhttp3.MediaType
import okhttp3.logging.HttpLoggingInterceptor

/**
 * Both values are lazy, so the client and converter are built once on first use and shared by
 * every caller.
 */
internal class ServiceFactory {

    companion object {

        val jsonConverter: Json by lazy {
            k_2.b {
                c(true)
            }
        }

        val retrofitBuilder: Retrofit.Builder by lazy {
            val okHttpClient = OkHttpClient.Builder()
                .a(
                    HttpLoggingInterceptor().c(HttpLoggingInterceptor.Level.BODY)
                )
                .c()

            val contentType = MediaType.e.a("application/json")

            Retrofit.Builder()
                .h(okHttpClient)
                .b(
                    c_2.a(
                        jsonConverter,
                        contentType
                    )
                )
                .a(RxJava3CallAdapterFactory.create())
        }
    }
}
