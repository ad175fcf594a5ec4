/*
 * An offer item with an id, a label, a description and a base price; its validity dates, external
 * link and tags may be null.
 */
package app.offer.model

import java.util.Date
import java.util.UUID

data class Item(val id: UUID,
                val label: String,
                val description: String,
                val basePrice: Double,
                val validityStart: Date?,
                val validityEnd: Date?,
                val externalLink: String?,
                val tags: String?)
