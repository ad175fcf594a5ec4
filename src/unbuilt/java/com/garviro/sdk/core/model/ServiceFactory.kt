package com.garviro.sdk.core.model

import fs.w_2
import gs.g_2
import app.json.codec.a_2
import app.json.codec.k_2
import l9.c_2
import mq.n_2
import okhttp3.i_2
import okhttp3.logging.HttpLoggingInterceptor

/**
 * Both values are lazy, so the client and converter are built once on first use and shared by
 * every caller.
 */
internal class ServiceFactory {

    companion object {

        val jsonConverter: a_2 by lazy {
            k_2.b {
                c(true)
            }
        }

        val retrofitBuilder: w_2.b_2 by lazy {
            val okHttpClient = n_2.a_2()
                .a(
                    HttpLoggingInterceptor().c(HttpLoggingInterceptor.Level.BODY)
                )
                .c()

            val contentType = i_2.e.a("application/json")

            w_2.b_2()
                .h(okHttpClient)
                .b(
                    c_2.a(
                        jsonConverter,
                        contentType
                    )
                )
                .a(g_2.d())
        }
    }
}
