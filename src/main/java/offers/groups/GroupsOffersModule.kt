package offers.groups

import app.offers.GetGroupings
import com.telmerio.vls.app.offers.groups.GroupsOffersFragment
import dagger.Module
import dagger.Provides

/**
 * Wires the groups screen: the fragment serves as the view, GroupsOffersPresenterImpl as the
 * presenter, and GetGroupings.GetGroupingsUseCase is reached through a GroupsOffersUseCases
 * wrapper.
 */
@Module
class GroupsOffersModule {

    /**
     * The fragment itself must come from another binding, such as the cast in
     * GroupsOffersFragmentMapper.
     */
    @Provides
    fun provideView(fragment: GroupsOffersFragment): GroupsOffersView = fragment

    @Provides
    fun providePresenter(impl: GroupsOffersPresenterImpl): GroupsOffersPresenter = impl

    @Provides
    fun provideGetGroups(impl: GetGroupings.GetGroupingsUseCase): GetGroupings {
        return impl
    }

    @Provides
    fun provideUseCases(
        getGroups: GetGroupings
    ): GroupsOffersUseCases {
        // An anonymous wrapper, so the presenter depends on GroupsOffersUseCases rather than on
        // GetGroupings.
        return object : GroupsOffersUseCases {
            override val groups = getGroups
        }
    }
}
