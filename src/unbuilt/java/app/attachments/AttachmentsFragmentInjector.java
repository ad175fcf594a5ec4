package app.attachments;

import com.telmerio.vls.app.selfcare.stolenbike.deposit.attachment.SelfCareDepositAttachmentFragment;

/**
 * Injects a SelfCareDepositAttachmentFragment's members; the fragment component implements it.
 */
public interface AttachmentsFragmentInjector {
    void inject(SelfCareDepositAttachmentFragment selfCareDepositAttachmentFragment);
}
