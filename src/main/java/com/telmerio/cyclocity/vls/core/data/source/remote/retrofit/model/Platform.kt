/*
 * Four platforms that offers and offer groupings list themselves on.
 */
package com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model

enum class Platform {
    MOBILE,
    WEB,
    TERMINAL,
    PRIVATE
}
