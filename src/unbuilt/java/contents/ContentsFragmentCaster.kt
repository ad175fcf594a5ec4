package contents

import androidx.fragment.app.Fragment

object ContentsFragmentCaster {
    /**
     * Throws ClassCastException when the fragment is not a ContentsFragment.
     */
    fun asContentsFragment(fragment: Fragment): ContentsFragment {
        return fragment as ContentsFragment
    }
}
