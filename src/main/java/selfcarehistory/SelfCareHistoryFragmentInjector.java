package selfcarehistory;

/**
 * Listed by the fragment component (app.di2.BasePresenterHost); no screen in the tree injects
 * through it yet, so it declares no method.
 */
public interface SelfCareHistoryFragmentInjector {
}
