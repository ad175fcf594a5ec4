/*
 * Activity-level Hilt component that collects the activities' member-injection interfaces. It sits
 * below the activity-retained component, because the builder Hilt uses to create it is reached
 * through BaseComponentHolder's ActivityComponentBuilderEntryPoint. It sits above the fragment
 * component, whose builder it exposes through
 * FragmentComponentManager.FragmentComponentBuilderEntryPoint.
 * DefaultViewModelFactories.ActivityEntryPoint is where Hilt reads an activity's default ViewModel
 * factories. An activity is injected by casting this component to that activity's injector
 * interface, so an injectable activity's interface has to appear in this list.
 */
package app.di2;

import com.telmerio.vls.app.TestActivityInjector;
import com.telmerio.vls.app.account.changeMail.ChangeMailActivityInjector;
import com.telmerio.vls.app.account.complete.CompleteAccountActivityInjector;
import com.telmerio.vls.app.account.delete.DeleteAccountInjector;
import com.telmerio.vls.app.account.edit.AccountEditInjector;
import com.telmerio.vls.app.account.favorite.FavoritesStationsInjector;
import com.telmerio.vls.app.account.reset.ResetPasswordInjector;
import com.telmerio.vls.app.account.sponsorship.SponsorshipInjector;
import com.telmerio.vls.app.base.ActivityInjector;
import com.telmerio.vls.app.faqs.FaqsActivityComponent;
import com.telmerio.vls.app.location.developer.GPSLocationDeveloperInjector;
import com.telmerio.vls.app.map.search.SearchMapActivityInjector;
import com.telmerio.vls.app.navigation.NavigationActivityInjector;
import com.telmerio.vls.app.news.NewsActivityInjector;
import com.telmerio.vls.app.payments.PaymentsActivityInjector;
import com.telmerio.vls.app.payments.regularize.RegularizeActivityInjector;
import com.telmerio.vls.app.payments.transaction.TransactionDetailActivityInjector;
import com.telmerio.vls.app.permissions.PermissionActivityInjector;
import com.telmerio.vls.app.redirect.RedirectionActivityInjector;
import com.telmerio.vls.app.reward.invite.InviteFriendActivityInjector;
import com.telmerio.vls.app.selfcare.list.SelfCareListActivityInjector;
import com.telmerio.vls.app.shop.detail.ShopActivityInjector;
import com.telmerio.vls.app.signin.SignInActivityInjector;
import com.telmerio.vls.app.signup.SignUpActivityInjector;
import com.telmerio.vls.app.sponsoring.SponsoringActivityInjector;
import com.telmerio.vls.app.station.StationActivityInjector;
import com.telmerio.vls.app.stationevents.StationEventsActivityInjector;
import com.telmerio.vls.app.statistics.StatisticsActivityInjector;
import com.telmerio.vls.app.subscribe.RenewalOffersActivityInjector;
import com.telmerio.vls.app.subscribe.SubscribeActivityInjector;
import com.telmerio.vls.app.subscribe.changeBadge.ChangeBadgeActivityInjector;
import com.telmerio.vls.app.subscriptions.SubscriptionsActivityInjector;
import com.telmerio.vls.app.subscriptions.details.SubscriptionActivityInjector;
import com.telmerio.vls.app.trips.TripsActivityInjector;
import com.telmerio.vls.app.trips.details.TripDetailsActivityInjector;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

/**
 * No members are declared here, so the concrete component must implement every inherited inject
 * method. Abstract methods with the same signature coming from different interfaces collapse into
 * one implementation. GeneratedComponent marks the class as the object Hilt's component managers
 * return from generatedComponent(), which callers then cast to the injector they need.
 */
public abstract class BaseScreen implements
        TestActivityInjector,
        ChangeMailActivityInjector,
        CompleteAccountActivityInjector,
        DeleteAccountInjector,
        AccountEditInjector,
        FavoritesStationsInjector,
        ResetPasswordInjector,
        SponsorshipInjector,
        ActivityInjector,
        FaqsActivityComponent,
        GPSLocationDeveloperInjector,
        SearchMapActivityInjector,
        NavigationActivityInjector,
        NewsActivityInjector,
        PaymentsActivityInjector,
        RegularizeActivityInjector,
        TransactionDetailActivityInjector,
        PermissionActivityInjector,
        RedirectionActivityInjector,
        InviteFriendActivityInjector,
        SelfCareListActivityInjector,
        ShopActivityInjector,
        SignInActivityInjector,
        SignUpActivityInjector,
        SponsoringActivityInjector,
        StationActivityInjector,
        StationEventsActivityInjector,
        StatisticsActivityInjector,
        RenewalOffersActivityInjector,
        SubscribeActivityInjector,
        ChangeBadgeActivityInjector,
        SubscriptionsActivityInjector,
        SubscriptionActivityInjector,
        TripsActivityInjector,
        TripDetailsActivityInjector,
        ActivityComponent,
        DefaultViewModelFactories.ActivityEntryPoint,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        GeneratedComponent {
}
