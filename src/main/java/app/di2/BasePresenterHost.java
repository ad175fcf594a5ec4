/*
 * Gathers the fragment and dialog member injectors into the fragment-level Hilt component. Hilt
 * creates this component through the fragment builder entry point that BaseScreen exposes. Code
 * that injects a fragment receives the component as a plain Object and casts it to that fragment's
 * injector interface. The cast succeeds only for interfaces listed here and otherwise throws
 * ClassCastException at runtime. The FragmentComponent marker and
 * DefaultViewModelFactories.FragmentEntryPoint let Hilt treat the class as the fragment component
 * and read a fragment's default ViewModel factories from it.
 */
package app.di2;

import mapscreen.MapFragmentInjector;
import dagger.hilt.internal.GeneratedComponent;
import accountinjection.AccountFragment_GeneratedInjector;
import personalidentifierinjection.PersonalIdentifierStepFragment_GeneratedInjector;
import finalscreen.FinalScreenFragmentInjector;
import app.paymentform.PaymentFragmentInjector;
import contactusinjector.ContactUsFragment_GeneratedInjector;
import tripofferdialog.TripOfferPriceDialog_GeneratedInjector;
import guidanceinjector.ItineraryGuidanceFragment_GeneratedInjector;
import newsdetail.NewsDetailFragmentInjector;
import offers.OffersFragmentInjector;
import app.park.di.ParkFragmentInjector;
import flexcheckoutinjection.FlexCheckoutFragmentInjector;
import email.EmailSendFragmentInjector;
import app.sales.SelfCareFragmentInjector;
import app.injection.selfcare.DetailFragmentInjector;
import app.selfcare.amountdisagree.AmountDisagreeFragmentInjector;
import app.selfcare2.SelfCare2FragmentInjector;
import selfcareinjection.SelfCareInjector;
import app.selfcare.paymentproof.PaymentProofFragmentInjector;
import app.selfcare.returnedBike.ReturnedBikeFragmentInjector;
import app.selfcare.resolution.ResolutionFragmentInjector;
import app.attachments.AttachmentsFragmentInjector;
import app.subscriptions.change.SubscriptionChangeFragmentInjector;
import app.subscriptionchange.SubscriptionChangeScreenInjector;
import app.selfcare.di.SelfCareSubscriptionProofInjector;
import renewinjection.RenewListInjector;
import renewdetailinjection.RenewDetailInjector;
import terminateinjection.TerminateListInjector;
import app.selfcare.screen.SelfCareScreenFragmentInjector;
import unsubscribeinjection.UnsubscribeInjector;
import app.injection.settings.LoggingSettingsInjector;
import signupemail.SignUpEmailFragmentInjector;
import signuppassword.SignUpPasswordFragmentInjector;
import badge.BadgeStepFragmentInjector;
import badgenumberstep.BadgeNumberStepComponent;
import delivery.step.DeliveryStepComponent;
import app.subscribe.deliveryaddress.DeliveryAddressStepComponent;
import donestep.DoneStepComponent;
import app.subscribe.OfferStepComponent;
import app.subscribe.park.ParkStepComponent;
import app.payment.PaymentStepComponent;
import app.proofs.ProofsStepComponent;
import shopsstep.ShopsStepFragmentInjector;
import supplementstep.SupplementStepFragmentInjector;
import trip.defects.TripDefectsFragmentInjector;
import trip.defects.TripDefectDialogFragmentInjector;
import trip.end.TripEndDialogInjector;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import com.telmerio.vls.app.account.sponsorship.SponsorshipFragmentInjector;
import com.telmerio.vls.app.base.BaseDialogFragmentInjector;
import com.telmerio.vls.app.base.BaseFragmentInjector;
import com.telmerio.vls.app.faqs.FaqsFragmentComponent;
import com.telmerio.vls.app.navigation.NavigationFragmentInjector;
import com.telmerio.vls.app.news.NewsFragmentInjector;
import com.telmerio.vls.app.payments.PaymentsFragmentInjector;
import com.telmerio.vls.app.reward.invite.InviteFriendFragmentInjector;
import com.telmerio.vls.app.selfcare.list.SelfCareListFragmentInjector;
import com.telmerio.vls.app.sponsoring.SponsoringFragmentInjector;
import com.telmerio.vls.app.stationevents.StationEventsFragmentInjector;
import com.telmerio.vls.app.statistics.StatisticsFragmentInjector;
import com.telmerio.vls.app.subscriptions.SubscriptionsFragmentInjector;
import com.telmerio.vls.app.trips.TripsFragmentInjector;
import app.profile.DialogFragmentInjector;
import accountinfo.AccountInfoFragmentInjector;
import dashboard.DashboardFragmentInjector;
import contents.ContentsFragmentInjector;
import itineraryinjector.ItineraryFragment_GeneratedInjector;
import parkinfo.ParkInfoFragmentInjector;
import paymentcards.PaymentCardsFragmentInjector;
import selfcarecategory.SelfCareCategoryFragmentInjector;
import selfcarecontact.SelfCareContactFragmentInjector;
import selfcarehistory.SelfCareHistoryFragmentInjector;
import selfcaremessage.SelfCareMessageFragmentInjector;
import selfcarereport.SelfCareReportFragmentInjector;
import signupdone.SignUpDoneFragmentInjector;
import summarystep.SummaryStepFragmentInjector;

/**
 * The class is abstract and empty, so the concrete component class must implement every inject
 * method it inherits, or that class fails to compile. Java merges abstract methods with identical
 * signatures into one, so two injectors that declare inject for the same fragment type share a
 * single implementation. Two interfaces that declare the same parameter types with different
 * return types cannot be implemented together. To make a new fragment injectable, add its injector
 * interface to this list. Removing an interface leaves that fragment's cast failing at runtime.
 */
public abstract class BasePresenterHost implements
        AccountFragment_GeneratedInjector,
        EmailSendFragmentInjector,
        AccountInfoFragmentInjector,
        DialogFragmentInjector,
        SponsorshipFragmentInjector,
        BaseDialogFragmentInjector,
        BaseFragmentInjector,
        PersonalIdentifierStepFragment_GeneratedInjector,
        DashboardFragmentInjector,
        FinalScreenFragmentInjector,
        PaymentFragmentInjector,
        ContentsFragmentInjector,
        FaqsFragmentComponent,
        ContactUsFragment_GeneratedInjector,
        TripOfferPriceDialog_GeneratedInjector,
        MapFragmentInjector,
        NavigationFragmentInjector,
        NewsFragmentInjector,
        ItineraryGuidanceFragment_GeneratedInjector,
        NewsDetailFragmentInjector,
        OffersFragmentInjector,
        ParkFragmentInjector,
        ParkInfoFragmentInjector,
        PaymentCardsFragmentInjector,
        PaymentsFragmentInjector,
        FlexCheckoutFragmentInjector,
        InviteFriendFragmentInjector,
        SelfCareFragmentInjector,
        DetailFragmentInjector,
        AmountDisagreeFragmentInjector,
        SelfCareCategoryFragmentInjector,
        SelfCare2FragmentInjector,
        SelfCareContactFragmentInjector,
        SelfCareHistoryFragmentInjector,
        SelfCareListFragmentInjector,
        SelfCareInjector,
        SelfCareMessageFragmentInjector,
        PaymentProofFragmentInjector,
        ReturnedBikeFragmentInjector,
        ResolutionFragmentInjector,
        SelfCareReportFragmentInjector,
        AttachmentsFragmentInjector,
        SubscriptionChangeFragmentInjector,
        SubscriptionChangeScreenInjector,
        SelfCareSubscriptionProofInjector,
        RenewListInjector,
        RenewDetailInjector,
        TerminateListInjector,
        SelfCareScreenFragmentInjector,
        UnsubscribeInjector,
        LoggingSettingsInjector,
        SignUpEmailFragmentInjector,
        SignUpPasswordFragmentInjector,
        SignUpDoneFragmentInjector,
        ItineraryFragment_GeneratedInjector,
        SponsoringFragmentInjector,
        StationEventsFragmentInjector,
        StatisticsFragmentInjector,
        BadgeStepFragmentInjector,
        BadgeNumberStepComponent,
        DeliveryStepComponent,
        DeliveryAddressStepComponent,
        DoneStepComponent,
        OfferStepComponent,
        ParkStepComponent,
        PaymentStepComponent,
        ProofsStepComponent,
        ShopsStepFragmentInjector,
        SummaryStepFragmentInjector,
        SupplementStepFragmentInjector,
        SubscriptionsFragmentInjector,
        TripsFragmentInjector,
        TripDefectsFragmentInjector,
        TripDefectDialogFragmentInjector,
        TripEndDialogInjector,
        FragmentComponent,
        DefaultViewModelFactories.FragmentEntryPoint,
        GeneratedComponent {
}
