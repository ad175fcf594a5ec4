/*
 * Declares the one member-injection call that InjectedApplication makes on the root component,
 * passing the running VLSApplication.
 */
package app.di2;

import com.telmerio.vls.VLSApplication;

public interface ApplicationInjector {
    void inject(VLSApplication application);
}
