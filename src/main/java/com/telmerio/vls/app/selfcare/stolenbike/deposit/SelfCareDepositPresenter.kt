/*
 * Contract the deposit screen uses to submit a stolen-bike self-care case, either with already
 * known document ids or by uploading attachments first.
 */
package com.telmerio.vls.app.selfcare.stolenbike.deposit

import com.telmerio.cyclocity.vls.core.domain.model.selfcare.SelfCareCreateCase
import com.telmerio.cyclocity.vls.core.domain.model.trip.Trip
import com.telmerio.cyclocity.vls.domain.model.documents.Attachment
import java.util.UUID
import session.Disposable

interface SelfCareDepositPresenter : Disposable {

    /**
     * documentList defaults to empty, so a call without it sends a case with no proof ids.
     */
    fun sendSelfCareCase(
        trip: Trip?,
        comment: String,
        resolution: SelfCareCreateCase.Resolution,
        documentList: List<UUID> = arrayListOf(),
        hasCrcLink: Boolean
    )

    fun sendSelfCareCaseWithAttachments(
        trip: Trip?,
        attachments: List<Attachment>,
        comment: String,
        resolution: SelfCareCreateCase.Resolution
    )
}
