/*
 * Casts the graph's Fragment to ContentsFragment; any other Fragment type throws
 * ClassCastException.
 */
package contents

import androidx.fragment.app.Fragment
import dagger.Module
import dagger.Provides

@Module
object ContentsFragmentCaster {
    @Provides
    fun asContentsFragment(fragment: Fragment): ContentsFragment {
        return fragment as ContentsFragment
    }
}
