package offers.groups

import app.offers.GetGroups
import com.telmerio.vls.app.offers.groups.GroupsOffersFragment

class GroupsOffersModule {

    /**
     * The fragment itself serves as the view.
     */
    fun provideView(fragment: GroupsOffersFragment): GroupsOffersView = fragment

    fun providePresenter(impl: GroupsOffersPresenterImpl): GroupsOffersPresenter = impl

    fun provideGetGroups(impl: GetGroups.GroupsUseCase): GetGroups {
        return impl
    }

    fun provideUseCases(
        getGroups: GetGroups
    ): GroupsOffersUseCases {
        // An anonymous wrapper, so the presenter depends on GroupsOffersUseCases rather than on
        // GetGroups.
        return object : GroupsOffersUseCases {
            override val groups = getGroups
        }
    }
}
