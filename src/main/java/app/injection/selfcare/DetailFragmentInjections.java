package app.injection.selfcare;

import com.telmerio.vls.app.selfcare.amountDisagree.detail.SelfCareAmountDisagreeDetailFragment;

import app.config.AppSettings;

public final class DetailFragmentInjections {
	/**
	 * Writes the given AppSettings into the fragment's appSettings field.
	 */
	public static void setPresenter(final SelfCareAmountDisagreeDetailFragment instance, final AppSettings presenter) {
		instance.tracker = presenter;
	}

	/**
	 * Writes the given actions into the fragment's actions field.
	 */
	public static void setViewModelFactory(final SelfCareAmountDisagreeDetailFragment instance, final SelfCareAmountDisagreeActions viewModelFactory) {
		instance.presenter = viewModelFactory;
	}
}
