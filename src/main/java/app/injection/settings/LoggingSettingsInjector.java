/*
 * Contract for a component that injects the logging settings fragment.
 */
package app.injection.settings;

import com.telmerio.vls.app.settings.LoggingSettingsFragment;

public interface LoggingSettingsInjector {
		void injectLoggingSettings(LoggingSettingsFragment instance);
}
