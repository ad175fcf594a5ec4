package app.injection.settings;

import com.telmerio.vls.app.settings.LoggingSettingsFragment;

import app.logging.BufferingLogTree;

public final class LoggingSettingsInjections {
	/**
	 * Writes the given BufferingLogTree into the fragment's bufferingLogTree field.
	 */
	public static void setSettingsHelper(final LoggingSettingsFragment instance, final BufferingLogTree binder) {
		instance.fileTree = binder;
	}
}
