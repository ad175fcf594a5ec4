/*
 * Serializable attachment that carries its bytes inline; only name and mimeType are nullable.
 */
package com.telmerio.cyclocity.vls.domain.model.documents

import java.io.Serializable

/**
 * Because data is a ByteArray, the generated equals compares it by reference.
 */
data class Attachment (val name: String?, val uri: String,
                       val mimeType: String?,
                       val size: Int, val data: ByteArray) : Serializable
