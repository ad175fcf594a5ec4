package com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.contents

import com.telmerio.cyclocity.vls.domain.model.contents.ContentType
import java.util.UUID

/**
 * obj holds the content body as text.
 */
data class Content(
    val id: UUID,
    val locale: String,
    val contentType: ContentType,
    val obj: String
)
