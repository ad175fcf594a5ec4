package faq.content

import com.telmerio.cyclocity.vls.core.domain.model.faqs.Code
import java.util.UUID

/**
 * Which FAQs to fetch. Every filter defaults to null, which leaves it unset.
 */
data class FaqCriteria(
    val topicId: UUID? = null,
    val language: String? = null,
    val code: Code? = null,
    val feature: String? = null
)
