package com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.cargos

/**
 * One entry of the partner's cargo list: the cargo bikes it holds.
 */
data class CargoAssets(
    val assets: List<Cargo> = emptyList()
)
