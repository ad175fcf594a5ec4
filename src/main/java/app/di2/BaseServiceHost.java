/*
 * Service-level Hilt component that combines the three service injector interfaces with the
 * ServiceComponent marker. It is created through the service builder entry point that
 * BaseSingletonComponent exposes.
 */
package app.di2;

import com.telmerio.cyclocity.vls.core.authenticator.AuthenticatorServiceInjector;
import com.telmerio.vls.app.location.LocationServiceComponent;
import com.telmerio.vls.app.messages.MessagesServiceInjector;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.android.components.ServiceComponent;

public abstract class BaseServiceHost implements
        AuthenticatorServiceInjector,
        LocationServiceComponent,
        MessagesServiceInjector,
        ServiceComponent,
        GeneratedComponent {
}
