/*
 * Serializable FAQ entry with nullable ids, topic code, contract and rank, plus a non-null list of
 * contents.
 */
package com.telmerio.cyclocity.vls.core.domain.model.faqs

import faq.content.FaqContent
import java.io.Serializable
import java.util.UUID

data class Faq(
    val id: UUID?,
    val topicId: UUID?,
    val topicCode: Code?,
    val contract: String?,
    val rank: Int?,
    val contents: List<FaqContent>
) : Serializable
