package email;

import com.telmerio.vls.app.reclamation.EmailSendFragment;

/**
 * EmailSendFragmentBase casts its generatedComponent() result to this type, so that result must implement it.
 */
public interface EmailSendFragmentInjector {
    void inject(EmailSendFragment emailSendFragment);
}
