package contactusinjector;

import com.telmerio.vls.app.contactus.ContactUsFragment;

/**
 * ContactUsHiltFragment casts its generatedComponent() result to this type, so that result must implement it.
 */
public interface ContactUsFragment_GeneratedInjector {
    void injectContactUsFragment(ContactUsFragment contactUsFragment);
}
