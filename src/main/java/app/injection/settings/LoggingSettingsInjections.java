package app.injection.settings;

import com.telmerio.vls.app.settings.LoggingSettingsFragment;

import app.logging.BufferingLogTree;

public final class LoggingSettingsInjections {
	/**
	 * Writes the given BufferingLogTree into the fragment's fileTree field.
	 */
	public static void injectFileTree(final LoggingSettingsFragment instance, final BufferingLogTree fileTree) {
		instance.fileTree = fileTree;
	}
}
