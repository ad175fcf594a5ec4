/*
 * Static field injectors for the detail fragment; each method assigns one dependency directly to a
 * field of a fragment that already exists.
 */
package app.injection.selfcare;

import com.telmerio.vls.app.selfcare.amountDisagree.detail.SelfCareAmountDisagreeDetailFragment;

import app.config.AppSettings;

public final class DetailFragmentInjections {
	/**
	 * Writes the given AppSettings into the fragment's tracker field.
	 */
	public static void injectTracker(final SelfCareAmountDisagreeDetailFragment instance, final AppSettings tracker) {
		instance.tracker = tracker;
	}

	/**
	 * Same pattern as injectTracker, applied to the presenter field.
	 */
	public static void injectPresenter(final SelfCareAmountDisagreeDetailFragment instance, final SelfCareAmountDisagreeActions presenter) {
		instance.presenter = presenter;
	}
}
