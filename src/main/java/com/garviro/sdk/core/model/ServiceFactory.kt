/*
 * Lazily builds shared networking pieces: a JSON configuration and a Retrofit builder set up with
 * it. The builder's OkHttp client logs full request and response bodies, bodies are converted
 * through that JSON configuration, and calls are adapted to RxJava 3 types. A base URL must still
 * be set before build().
 */
package com.garviro.sdk.core.model

import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import kotlinx.serialization.json.Json
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import okhttp3.OkHttpClient
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.logging.HttpLoggingInterceptor

internal class ServiceFactory {

    companion object {

        /**
         * ignoreUnknownKeys stops decoding from failing when a response has fields the target
         * class doesn't declare.
         */
        val jsonConverter: Json by lazy {
            Json {
                ignoreUnknownKeys = true
            }
        }

        /**
         * One mutable builder is shared, so settings changed on it stay for every later caller.
         */
        val retrofitBuilder: Retrofit.Builder by lazy {
            val okHttpClient = OkHttpClient.Builder()
                .addInterceptor(
                    HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY)
                )
                .build()

            val contentType = "application/json".toMediaType()

            Retrofit.Builder()
                .client(okHttpClient)
                .addConverterFactory(
                    jsonConverter.asConverterFactory(
                        contentType
                    )
                )
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
        }
    }
}
