/*
 * Lets Dagger supply the current Fragment as the subscription-termination comment fragment; the
 * cast throws ClassCastException for any other fragment type.
 */
package app.selfcare

import androidx.fragment.app.Fragment
import com.telmerio.vls.app.selfcare.subscription.terminate.comment.SelfCareSubscriptionTerminateCommentFragment
import dagger.Module
import dagger.Provides

@Module
object SelfCareCommentFragmentCaster {

    @Provides
    fun cast(fragment: Fragment): SelfCareSubscriptionTerminateCommentFragment {
        return fragment as SelfCareSubscriptionTerminateCommentFragment
    }
}
