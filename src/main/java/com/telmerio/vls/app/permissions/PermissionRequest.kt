/*
 * Pairs requested permissions with the listener awaiting their grant result.
 */
package com.telmerio.vls.app.permissions

data class PermissionRequest(
    private val permissions: Array<String>,
    val listener: (Boolean) -> Unit,
)
