/*
 * A @FragmentScoped Dagger subcomponent: a binding with that scope is made once per instance and
 * shared by everything injected into that fragment. All listed modules feed one graph, so each
 * type may be bound only once across them, or Dagger rejects the component at compile time.
 * PasswordModule, in the list, shows the usual pattern: it turns the bound Fragment into a
 * SignUpPasswordFragment and from it provides the password view and presenter. Those bindings suit
 * only that fragment type, because the cast fails for any other. Dagger implements the methods of
 * each injector interface listed after extends on the generated component.
 */
package app.di2;

import authorizationinjection.AuthorizationFragmentInjector;
import com.telmerio.vls.app.pay.step.cardbrand.CardBrandFragmentInjector;
import com.telmerio.vls.app.selfcare.defectBike.SelfCareDefectBikeFragmentInjector;
import com.telmerio.vls.app.selfcare.noStandAvailable.SelfCareNoStandAvailableFragmentInjector;
import com.telmerio.vls.app.selfcare.pay.SelfcarePayLoadingFragmentInjector;
import com.telmerio.vls.app.selfcare.stolenbike.deposit.SelfCareDepositFragmentInjector;
import com.telmerio.vls.app.selfcare.stolenbike.deposit.attachment.SelfCareDepositAttachmentFragmentInjector;
import cabfragment.CabFragmentInjector;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.scopes.FragmentScoped;
import groupsoffersinjection.GroupsOffersFragmentInjector;
import phonenumberinjection.PhoneNumberStepFragment_GeneratedInjector;
import signupsameemail.SignUpPasswordSameEmailFragmentInjector;

/**
 * One per fragment (FragmentComponentManager builds it from the host activity's ActivityC with the
 * fragment bound); implements the fragment injectors BasePresenterHost lists and those below.
 */
@FragmentScoped
@Subcomponent(modules = {
        app.account.personalid.PersonalIdentifierFragmentCaster.class,
        app.account.personalid.PersonalIdentifierModule.class,
        app.account4.AccountModule.class,
        app.account4.FragmentCast.class,
        app.contactus.ContactUsFragmentCaster.class,
        app.contactus.ContactUsModule.class,
        app.email.EmailSendFragmentCaster.class,
        app.email.EmailSendModule.class,
        app.finalscreen.FinalScreenFragmentCast.class,
        app.finalscreen.FinalScreenModule.class,
        app.injection.selfcare.SelfCareAmountDisagreeFragmentHelper.class,
        app.injection.selfcare.SelfCareAmountDisagreeModule.class,
        app.itinerary.guidance.ItineraryGuidanceFragmentCaster.class,
        app.itinerary.guidance.ItineraryGuidanceModule.class,
        app.newsdetail.NewsDetailFragmentModule.class,
        app.newsdetail.NewsDetailModule.class,
        app.offers.ui.OffersFragmentCaster.class,
        app.offers.ui.OffersModule.class,
        app.park.di.FragmentCasts.class,
        app.park.di.ParkModule.class,
        app.pay.flexcheckout.FlexCheckoutFragmentCaster.class,
        app.pay.flexcheckout.FlexCheckoutModule.class,
        app.payment.PaymentModule.class,
        app.payment.PaymentStepCast.class,
        app.profile.ProfileFragmentCast.class,
        app.profile.ProfileModule.class,
        app.proofs.ProofsFragmentCaster.class,
        app.proofs.ProofsModule.class,
        app.sales.SelfCareAmountDisagreeModule.class,
        app.sales.SelfCareFragmentCaster.class,
        app.selfcare.SelfCareCommentFragmentCaster.class,
        app.selfcare.SelfCareModule.class,
        app.selfcare.amountdisagree.AmountDisagreeModule.class,
        app.selfcare.amountdisagree.SelfCareFragmentCast.class,
        app.selfcare.paymentproof.SelfCarePaymentProofFragmentCaster.class,
        app.selfcare.paymentproof.SelfCarePaymentProofModule.class,
        app.selfcare.di.SelfCareSubscriptionProofModule.class,
        app.selfcare.returnedBike.SelfCareReturnedBikeFragmentCaster.class,
        app.selfcare.returnedBike.SelfCareReturnedBikeModule.class,
        app.selfcare.unsubscribe.UnsubscribeModule.class,
        app.selfcare2.SelfCareChangeSupportFragmentCaster.class,
        app.selfcare2.SelfCareChangeSupportModule.class,
        app.signup2.SignUpEmailFragmentCaster.class,
        app.signup2.SignUpEmailModule.class,
        app.subscribe.OfferStepFragmentCaster.class,
        app.subscribe.OfferStepModule.class,
        app.subscribe.badge.BadgeStepFragmentCaster.class,
        app.subscribe.badge.SubscribeBadgeModule.class,
        app.subscribe.deliveryaddress.DeliveryAddressFragmentCaster.class,
        app.subscribe.deliveryaddress.DeliveryAddressModule.class,
        app.subscribe.park.ParkStepCast.class,
        app.subscribe.park.ParkStepModule.class,
        app.subscriptionchange.SubscriptionChangeModule.class,
        app.subscriptions.change.SubscriptionChangeModule.class,
        app.subscriptions.renew.RenewModule.class,
        app.subscriptions.supplement.SupplementModule.class,
        app.subscriptions.supplement.SupplementStepFragmentProvider.class,
        cab2.CabFragmentProvider.class,
        cab2.CabModule.class,
        com.telmerio.vls.app.account.sponsorship.SponsorshipFragmentModule.class,
        com.telmerio.vls.app.account.sponsorship.SponsorshipModule.class,
        com.telmerio.vls.app.faqs.FaqsFragmentCaster.class,
        com.telmerio.vls.app.faqs.FaqsModule.class,
        com.telmerio.vls.app.map.MapModule.class,
        com.telmerio.vls.app.navigation.NavigationFragmentCaster.class,
        com.telmerio.vls.app.navigation.NavigationModule.class,
        com.telmerio.vls.app.news.NewsModule.class,
        com.telmerio.vls.app.news.NewsPresenterModule.class,
        com.telmerio.vls.app.payments.PaymentsFragmentCaster.class,
        com.telmerio.vls.app.payments.PaymentsModule.class,
        com.telmerio.vls.app.reward.invite.InviteFriendCaster.class,
        com.telmerio.vls.app.reward.invite.InviteModule.class,
        com.telmerio.vls.app.selfcare.list.SelfCareListModule.class,
        com.telmerio.vls.app.sponsoring.SponsoringFragmentCast.class,
        com.telmerio.vls.app.sponsoring.SponsoringModule.class,
        com.telmerio.vls.app.stationevents.StationEventsFragmentAccessor.class,
        com.telmerio.vls.app.stationevents.StationEventsModule.class,
        com.telmerio.vls.app.statistics.StatisticsFragmentCaster.class,
        com.telmerio.vls.app.statistics.StatisticsModule.class,
        com.telmerio.vls.app.subscriptions.SubscriptionsFragmentCaster.class,
        com.telmerio.vls.app.subscriptions.SubscriptionsModule.class,
        com.telmerio.vls.app.trips.FragmentCaster.class,
        com.telmerio.vls.app.trips.TripsModule.class,
        contents.ContentsFragmentCaster.class,
        contents.ContentsModule.class,
        delivery.step.DeliveryFragmentCast.class,
        delivery.step.DeliveryModule.class,
        itinerary.FragmentProvider.class,
        itinerary.ItineraryModule.class,
        mapscreen.MapBindings.class,
        mapscreen.MapFragmentCaster.class,
        offers.groups.GroupsOffersModule.class,
        phonenumber.PhoneNumberFragmentCast.class,
        phonenumber.PhoneNumberStepModule.class,
        selfcare.SelfCareModule.class,
        shop.subscribe.step.ShopStepModule.class,
        shop.subscribe.step.ShopsStepFragmentCaster.class,
        signup.password.SignUpPasswordFragmentCaster.class,
        signup.password.SignUpPasswordModule.class,
        subscription.renewal.RenewDetailFragmentCast.class,
        subscription.renewal.RenewDetailModule.class,
        subscription.terminate.SubscriptionTerminateModule.class,
        trip.defects.TripDefectsFragmentCast.class,
        trip.defects.TripDefectsModule.class,
        trip.end.TripEndDialogCaster.class,
        trip.end.TripEndModule.class,
        app.selfcare.unsubscribe.SelfCareUnsubscribeFragments.class,
        offers.groups.GroupsOffersFragmentMapper.class,
        app.password.PasswordModule.class,
        badgenumberstep.BadgeNumberStepModule.class
})
public abstract class FragmentC extends BasePresenterHost implements
        AuthorizationFragmentInjector,
        CabFragmentInjector,
        GroupsOffersFragmentInjector,
        PhoneNumberStepFragment_GeneratedInjector,
        SignUpPasswordSameEmailFragmentInjector,
        CardBrandFragmentInjector,
        SelfCareNoStandAvailableFragmentInjector,
        SelfcarePayLoadingFragmentInjector,
        SelfCareDepositFragmentInjector,
        SelfCareDepositAttachmentFragmentInjector,
        SelfCareDefectBikeFragmentInjector {

    // Extending Hilt's FragmentComponentBuilder lets Hilt's fragment code build this subcomponent
    // through that type. The Fragment passed to the inherited fragment method becomes the Fragment
    // binding that casts such as PasswordModule's start from, and it must be set before build().
    @Subcomponent.Builder
    public interface Builder extends FragmentComponentBuilder {
    }

    // Whichever component installs this module becomes FragmentC's parent, and the fragment
    // bindings can then use that parent's bindings.
    @Module(subcomponents = FragmentC.class)
    public interface BuilderModule {
        /**
         * Hands out the generated Builder under Hilt's FragmentComponentBuilder type, which is the
         * type Hilt's fragment code requests.
         */
        @Binds
        FragmentComponentBuilder bind(Builder builder);
    }
}
