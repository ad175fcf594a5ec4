/*
 * Dagger module that casts the injected Fragment to AccountFragment. Any other Fragment type
 * throws ClassCastException.
 */
package app.account4

import androidx.fragment.app.Fragment
import com.telmerio.vls.app.account.AccountFragment
import dagger.Module
import dagger.Provides

@Module
object FragmentCast {

    @Provides
    fun asAccountFragment(fragment: Fragment) = fragment as AccountFragment

}
