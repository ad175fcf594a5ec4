package com.telmerio.cyclocity.vls.core.domain.model.map

/**
 * Something the map search can find: a station or a place.
 */
interface Searchable : java.io.Serializable
