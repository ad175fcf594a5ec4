package contents;

/**
 * Injects a ContentsFragment's members; the fragment component implements it.
 */
public interface ContentsFragmentInjector {
    void inject(ContentsFragment contentsFragment);
}
