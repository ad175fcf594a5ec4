/*
 * A FAQ entry under a topic and a contract, with a rank and its text in one or more languages.
 */
package com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.faqs

import java.util.UUID

data class Faq(
    val id: UUID?,
    val topicId: UUID?,
    val topicCode: Code?,
    val contractName: String?,
    val rank: Int?,
    val contents: List<Content>?
)
