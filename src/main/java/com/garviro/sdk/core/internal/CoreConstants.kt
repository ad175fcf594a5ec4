/*
 * Holds the base URLs of the remote services, built from the host environments set below.
 */
package com.garviro.sdk.core.internal

import credentials.Credentials

internal object CoreConstants {

    /**
     * Lazy, so itinerariesEnvironment must be set before the first read; later changes are not
     * picked up.
     */
    val itinerariesBaseUrl: String by lazy {
        "https://multi-routers.${itinerariesEnvironment.apiKey}/v2/"
    }

    var apiEnvironment: Credentials = HostEnvironment.Production()

    var itinerariesEnvironment: Credentials = HostEnvironment.Production()

    private val apiBaseUrl: String by lazy {
        "https://${apiEnvironment.apiSecret}.${apiEnvironment.apiKey}/v3.0/"
    }

}
