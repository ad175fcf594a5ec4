package com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.shops

/**
 * service.name is a key such as "shop.crc".
 */
data class ShopService(
    val activated: Boolean,
    val service: Service
) {
    data class Service(
        val name: String
    )
}
