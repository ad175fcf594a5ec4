package com.telmerio.vls.app.selfcare.stolenbike.deposit.attachment;

/**
 * Injects a SelfCareDepositAttachmentFragment's members; the fragment component implements it.
 */
public interface SelfCareDepositAttachmentFragmentInjector {
    void inject(SelfCareDepositAttachmentFragment selfCareDepositAttachmentFragment);
}
