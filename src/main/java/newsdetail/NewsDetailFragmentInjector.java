package newsdetail;

import com.telmerio.vls.app.news.details.NewsDetailFragment;

/**
 * NewsDetailFragmentBase casts its generatedComponent() result to this type, so that result must implement it.
 */
public interface NewsDetailFragmentInjector {
    void injectFragment(NewsDetailFragment newsDetailFragment);
}
