package app.di2;

import com.telmerio.cyclocity.vls.core.authenticator.AuthenticatorServiceInjector;
import com.telmerio.vls.app.location.LocationServiceInjector;
import com.telmerio.vls.app.messages.MessagingServiceInjector;
import components.ManagedComponent;
import injectors.ServiceInjector;

/**
 * Service-level component type. Each listed service reaches its inject method by casting to this
 * type.
 */
public abstract class BaseServiceHost implements
        AuthenticatorServiceInjector,
        LocationServiceInjector,
        MessagingServiceInjector,
        ServiceInjector,
        ManagedComponent {
}
