/*
 * A station outline as a list of vertex positions, empty by default.
 */
package com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.opendata

data class OpenDataStationShape(
    val vertices: List<OpenDataPosition> = emptyList()
)
