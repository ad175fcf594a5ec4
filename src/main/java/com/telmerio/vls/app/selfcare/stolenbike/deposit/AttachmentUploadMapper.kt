/*
 * Adapts the presenter's attachment upload use case to an RxJava Function. A flatMap over
 * attachments then starts one upload per attachment, each paired with the same UUID given at
 * construction.
 */
package com.telmerio.vls.app.selfcare.stolenbike.deposit

import app.documents.usecases.AttachmentUploadUseCase
import com.telmerio.cyclocity.vls.domain.model.documents.Attachment
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function
import java.util.UUID

// Uploads one attachment and emits the id of the stored document
internal class AttachmentUploadMapper(
    private val uuid: UUID,
    private val presenter: SelfCareDepositPresenterImpl
) : Function<Attachment, ObservableSource<out UUID>> {
    override fun apply(attachment: Attachment): ObservableSource<out UUID> = uploadAttachment(attachment)

    /**
     * The unchecked cast assumes the use case emits UUIDs; any other type would only fail where
     * the items are read.
     */
    @Suppress("UNCHECKED_CAST")
    fun uploadAttachment(attachment: Attachment): ObservableSource<out UUID> =
        AttachmentUploadUseCase.Input(uuid, attachment)
            .let {
                presenter
                    .useCases
                    .attachmentUploadUseCase
                    .executeAsync(it) as ObservableSource<out UUID>
            }
}
