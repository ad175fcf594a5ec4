package com.telmerio.cyclocity.vls.core.app.adapter.recyclerview

/**
 * @constructor Create a new [SectionedRecyclerViewException] with the given [message].
 */
class SectionedRecyclerViewException(message: String) : Exception(message)
