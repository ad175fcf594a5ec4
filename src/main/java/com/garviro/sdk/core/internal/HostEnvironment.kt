/*
 * Describes a remote host as a subdomain, domain name and top-level domain, and exposes them
 * through the Credentials interface for URL building. Equality and hashing both use the same four
 * values.
 */
package com.garviro.sdk.core.internal

import credentials.Credentials

/**
 * Host environment of the remote services: [apiKey] is its domain, [apiSecret] its subdomain.
 */
sealed class HostEnvironment(
    val name: String,
    val subdomain: String,
    val domainName: String,
    val topLevelDomain: String
) : Credentials {

    /**
     * For Production this gives sdkprovider.example, while apiSecret gives api.
     */
    override val apiKey: String
        get() = "$domainName.$topLevelDomain"

    override val apiSecret: String
        get() = subdomain

    class Production : HostEnvironment(name = "prod", subdomain = "api", domainName = "sdkprovider", topLevelDomain = "example")

    /**
     * Compares subdomain, domain, top-level domain and name but not the concrete subclass, so two
     * variants with identical values are equal.
     */
    override fun equals(other: Any?): Boolean {
        return when (other) {
            is HostEnvironment -> (
                    apiSecret == other.apiSecret &&
                            domainName == other.domainName &&
                            topLevelDomain == other.topLevelDomain &&
                            name == other.name
                    )
            else -> false
        }
    }

    /**
     * Hashes the same four fields that equals compares, so equal environments always share a hash
     * code.
     */
    override fun hashCode(): Int {
        var result = apiSecret.hashCode()
        result = 31 * result + domainName.hashCode()
        result = 31 * result + topLevelDomain.hashCode()
        result = 31 * result + name.hashCode()
        return result
    }

}
