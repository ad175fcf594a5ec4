/*
 * Dagger subcomponent for activity-scoped objects. The modules list gathers each screen's caster,
 * binding and use-case modules, so whatever they provide can be injected into activities and,
 * through the child FragmentC, into their fragments. An @ActivityScoped binding yields one object
 * per instance of this component. A type bound by two listed modules would fail at compile time.
 */
package app.di2;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityScoped;

/**
 * One per activity (ActivityComponentManager builds it with the activity bound); implements the
 * activity injectors BaseScreen lists. Parent of FragmentC.
 */
@ActivityScoped
@Subcomponent(modules = {
        HiltWrapper_ActivityModule.class,
        HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
        FragmentC.BuilderModule.class,
        app.email.EmailSendActivityCaster.class,
        app.itinerary.guidance.ItineraryActivityCaster.class,
        app.newsdetail.NewsDetailActivityCaster.class,
        app.park.di.ActivityCasts.class,
        com.telmerio.vls.app.account.changeMail.ActivityCaster.class,
        com.telmerio.vls.app.account.changeMail.ChangeMailModule.class,
        com.telmerio.vls.app.account.changeMail.ChangeMailUseCasesModule.class,
        com.telmerio.vls.app.account.complete.CompleteAccountActivityCaster.class,
        com.telmerio.vls.app.account.complete.CompleteAccountBindings.class,
        com.telmerio.vls.app.account.complete.CompleteAccountModule.class,
        com.telmerio.vls.app.account.delete.DeleteAccountActivityProvider.class,
        com.telmerio.vls.app.account.delete.DeleteAccountModule.class,
        com.telmerio.vls.app.account.delete.DeleteAccountUseCaseModule.class,
        com.telmerio.vls.app.account.edit.AccountEditBindings.class,
        com.telmerio.vls.app.account.edit.AccountEditModule.class,
        com.telmerio.vls.app.account.edit.ActivityCaster.class,
        com.telmerio.vls.app.account.favorite.FavoritesActivityCaster.class,
        com.telmerio.vls.app.account.favorite.FavoritesModule.class,
        com.telmerio.vls.app.account.favorite.FavoritesRepositoryModule.class,
        com.telmerio.vls.app.account.reset.ActivityCaster.class,
        com.telmerio.vls.app.account.reset.ResetPasswordBindings.class,
        com.telmerio.vls.app.account.reset.ResetPasswordModule.class,
        com.telmerio.vls.app.location.developer.GpsActivityCaster.class,
        com.telmerio.vls.app.location.developer.GpsLocationModule.class,
        com.telmerio.vls.app.map.search.SearchActivityCaster.class,
        com.telmerio.vls.app.map.search.SearchMapModule.class,
        com.telmerio.vls.app.map.search.SearchModule.class,
        com.telmerio.vls.app.payments.regularize.RegularizeModule2.class,
        com.telmerio.vls.app.payments.transaction.TransactionBindingsModule.class,
        com.telmerio.vls.app.payments.transaction.TransactionDetailActivityProvider.class,
        com.telmerio.vls.app.payments.transaction.TransactionModule.class,
        com.telmerio.vls.app.redirect.ActivityCaster.class,
        com.telmerio.vls.app.redirect.RedirectionModule.class,
        com.telmerio.vls.app.shop.detail.ShopModule.class,
        com.telmerio.vls.app.signin.ActivityCaster.class,
        com.telmerio.vls.app.signin.SignInModule.class,
        com.telmerio.vls.app.signup.SignUpActivityCaster.class,
        com.telmerio.vls.app.signup.SignUpModule.class,
        com.telmerio.vls.app.station.StationActivityProvider.class,
        com.telmerio.vls.app.station.StationBindings.class,
        com.telmerio.vls.app.station.StationModule.class,
        com.telmerio.vls.app.subscribe.SubscribeActivityLookup.class,
        com.telmerio.vls.app.subscribe.SubscribeFlowHelper.class,
        com.telmerio.vls.app.subscribe.SubscribeModule.class,
        com.telmerio.vls.app.subscriptions.details.SubscriptionDetailsModule.class,
        com.telmerio.vls.app.trips.details.TripActivityCaster.class,
        com.telmerio.vls.app.trips.details.TripDetailsModule.class,
        itinerary.ItineraryActivityProvider.class,
        com.telmerio.vls.app.shop.detail.ShopActivityResolver2.class,
        com.telmerio.vls.app.payments.regularize.RegularizeModule.class,
        com.telmerio.vls.app.payments.regularize.RegularizeActivityCaster.class,
        com.telmerio.vls.app.subscriptions.details.SubscriptionActivityCaster.class
})
public abstract class ActivityC extends BaseScreen {

    // Declares no method of its own; everything it needs comes from ActivityComponentBuilder, and
    // Dagger generates its implementation.
    @Subcomponent.Builder
    public interface Builder extends ActivityComponentBuilder {
    }

    // The parent component installs this module; its subcomponents entry makes ActivityC that
    // parent's child, which is what lets Dagger generate Builder there.
    @Module(subcomponents = ActivityC.class)
    public interface BuilderModule {
        /**
         * Lets code that asks for an ActivityComponentBuilder receive this Builder, so it can
         * build ActivityC without naming it.
         */
        @Binds
        ActivityComponentBuilder bind(Builder builder);
    }
}
