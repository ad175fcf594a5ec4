/*
 * Holds one news item as an immutable, Serializable data class; only lastModified, description and
 * image may be null.
 */
package com.telmerio.cyclocity.vls.domain.model.news

import java.io.Serializable
import java.util.Date
import java.util.UUID

data class News(
        val id:UUID,
        val lastModified: Date?,
        val author:String,
        val highPriority:Boolean,
        val title:String,
        val description: String?,
        val image: String?
) : Serializable
