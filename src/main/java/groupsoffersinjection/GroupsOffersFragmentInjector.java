package groupsoffersinjection;

import com.telmerio.vls.app.offers.groups.GroupsOffersFragment;

/**
 * GroupsOffersBaseFragment casts its generatedComponent() result to this type, so that result must implement it.
 */
public interface GroupsOffersFragmentInjector {
    void inject(GroupsOffersFragment groupsOffersFragment);
}
